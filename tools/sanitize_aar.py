# Rewrites the aapt2-only syntax in an AAR's res into what Debian's aapt (v1) reads. Usage: sanitize_aar.py AAR_DIR...
import re, sys, pathlib, shutil
RULES = [  # <attr format=".." name="android:x"/> in a styleable: "Attribute android:alpha has already been defined"
    (re.compile(r'<attr format="[^"]*" name="android:'), '<attr name="android:'),
    # aapt2 <id name="x"/>: "Found tag id where item is expected"
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<id name="([^"]+)"\s*>\s*</id>'), r'<item type="id" name="\1"/>'),
    # <dimen>30%</dimen>: "Fraction types not allowed"
    (re.compile(r'<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>'), r'<item name="\1" type="dimen" format="fraction">\2</item>'),
]
# <macro name="m">text</macro> + @macro/m: "Found tag macro where item is expected": expanded textually
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
macros = {}
for d in map(pathlib.Path, sys.argv[1:]):
    for f in (d / 'res').glob('values*/*.xml'):
        t = f.read_text(encoding='utf-8')
        if '<macro' in t:
            macros.update({n: v.strip() for n, v in MACRO.findall(t)}); f.write_text(MACRO.sub('', t), encoding='utf-8')
if macros:
    for d in map(pathlib.Path, sys.argv[1:]):
        for f in (d / 'res').glob('*/*.xml'):
            t = f.read_text(encoding='utf-8')
            if '@macro/' in t:
                for _ in range(5):
                    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
                f.write_text(t, encoding='utf-8')
for d in map(pathlib.Path, sys.argv[1:]):
    res = d / 'res'
    # -v30+ folders name framework resources that the API-29 framework lacks
    for q in list(res.glob('*-v*')) if res.is_dir() else []:
        m = re.search(r'-v(\d+)$', q.name)
        if m and int(m.group(1)) >= 30: shutil.rmtree(q)
    for f in res.glob('values*/*.xml'):
        s = t = f.read_text(encoding='utf-8')
        for rx, rep in RULES: t = rx.sub(rep, t)
        if t != s: f.write_text(t, encoding='utf-8')
    # layouts that use @id/x before any @+id/x: declare the R.txt ids
    rtxt = d / 'R.txt'
    if rtxt.exists() and res.is_dir():
        ids = sorted({l.split()[2] for l in rtxt.read_text().splitlines() if l.startswith('int id ')})
        if ids:
            (res / 'values').mkdir(exist_ok=True)
            (res / 'values' / 'zz_aar_ids.xml').write_text('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                + ''.join(f'  <item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n')
