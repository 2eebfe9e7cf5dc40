# Writes public.xml (+ ids.xml) that pin the app's resource ids to the values in the given R files.
# usage: gen_pins.py OUTDIR R_TXT_OF_UNPINNED_PASS SRC_ROOT [APP_RES_DIR]
import re, sys, glob, os, collections
out, rtxt, src = sys.argv[1:4]
given = {}                                   # (type, name) -> id
for f in glob.glob(os.path.join(src, '**', 'R$*.java'), recursive=True):      # top-level R$type files
    t = os.path.basename(f)[2:-5]
    if t != 'styleable':
        for n, v in re.findall(r'public static int (\w+) = (-?\d+);', open(f).read()): given[(t, n)] = int(v) & 0xffffffff
for f in glob.glob(os.path.join(src, '**', 'R.java'), recursive=True):         # nested R (com/valralix/base/R.java)
    cur = None
    for line in open(f):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R': cur = m.group(1)
        m = re.search(r'public static (?:final )?int (\w+)\s*=\s*(-?\d+)\s*;', line)
        if m and cur and cur != 'styleable': given[(cur, m.group(1))] = int(m.group(2)) & 0xffffffff
defined = collections.defaultdict(list)      # type -> names, from pass 1 (R.txt writes '.' as '_')
for l in open(rtxt):
    p = l.split()
    if p[0] == 'int' and p[1] != 'styleable': defined[p[1]].append(p[2])
stylename = {}                               # R name -> real style name, from the app's values
if len(sys.argv) > 4:
    for f in glob.glob(os.path.join(sys.argv[4], 'values*', '*.xml')):
        for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()): stylename[n.replace('.', '_')] = n
slot = {t: (v >> 16) & 0xff for (t, n), v in given.items()}
used = set(slot.values()) | {1}              # never 0x01: aapt1 aborts "First type is not attr!"
prefer = {'anim': None, 'animator': 0x02, 'bool': 0x05, 'dimen': 0x07, 'integer': 0x0b, 'interpolator': 0x0c,
          'mipmap': 0x0e, 'plurals': 0x10, 'transition': 0x14}
nxt = 0x16
for t in sorted(defined):                    # every library-only type gets a slot too (an unpinned type would take 0x01)
    if t in slot: continue
    s = prefer.get(t)
    if s is None or s in used:
        while nxt in used: nxt += 1
        s = nxt
    slot[t] = s; used.add(s)
lines, skipped = [], []
for (t, n), v in sorted(given.items(), key=lambda kv: kv[1]):
    if t == 'id' or n in defined.get(t, ()):
        rname = stylename.get(n, n.replace('_', '.')) if t == 'style' else n
        lines.append(f'  <public type="{t}" name="{rname}" id="0x{v:08x}"/>')
    else: skipped.append(f'{t}/{n}')       # aapt1 rejects public entries without a definition
for t, s in sorted(slot.items(), key=lambda kv: kv[1]):
    if not any(gt == t and (gt == 'id' or gn in defined.get(gt, ())) for gt, gn in given) and defined.get(t):
        lines.append(f'  <public type="{t}" name="{defined[t][0]}" id="0x7f{s:02x}0000"/>')  # pins the type via entry 0
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
open(os.path.join(out, 'values', 'public.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
open(os.path.join(out, 'values', 'ids.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
     + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(n for (t, n) in given if t == 'id')) + '</resources>\n')
print(f'pinned {len(lines)} entries; {len(skipped)} given entries not defined in res (not pinned)', file=sys.stderr)
if skipped: open(os.path.join(os.path.dirname(os.path.abspath(out)), 'unpinned.txt'), 'w').write('\n'.join(skipped) + '\n')
