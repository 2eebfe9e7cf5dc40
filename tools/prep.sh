#!/usr/bin/env bash
# Prepares what Maven can't make for an Android app: fetches the Android libraries (AARs) of
# tools/android-deps.pom.xml, merges their classes into build/android/android-libs.jar (a system-scope
# dependency of pom.xml), and builds the resources with Debian's aapt (ids pinned to the given R values)
# into build/android/resources.ap_ plus the R classes in build/android/r.jar.
# Run it before mvn, and again after a change in src/main/res or in the AAR list.
set -euo pipefail
cd "$(dirname "$0")/.."
B=build/android
FW=/usr/share/android-framework-res/framework-res.apk
MVN=(mvn -B -q -Dstyle.color=never)
mkdir -p "$B"
stamp=$(sha1sum tools/android-deps.pom.xml tools/sanitize_aar.py | sha1sum | cut -c1-40)
if [ ! -f "$B/libs.stamp" ] || [ "$(cat "$B/libs.stamp")" != "$stamp" ]; then
  rm -rf "$B/aars" "$B/fetch"; mkdir -p "$B/aars" "$B/fetch"
  # 1. fetch the explicit closure
  cp tools/android-deps.pom.xml "$B/fetch/pom.xml"
  "${MVN[@]}" -f "$B/fetch/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
      -DoutputDirectory=artifacts
  # 2. unpack; sanitize AAR res for aapt1; one jar with every AAR's classes
  JARS=()
  for f in "$B"/fetch/artifacts/*.aar; do
    n=$(basename "$f" .aar); d="$B/aars/$n"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && JARS+=("$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && JARS+=("$j"); done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then python3 tools/sanitize_aar.py "$d"; fi
  done
  python3 - "$B/android-libs.jar" "${JARS[@]}" <<'PY'
import sys, zipfile
out, seen = zipfile.ZipFile(sys.argv[1], 'w', zipfile.ZIP_DEFLATED), set()
for j in sys.argv[2:]:
    with zipfile.ZipFile(j) as z:
        for e in z.infolist():
            n = e.filename
            if n in seen or n.endswith('/') or (n.upper().startswith('META-INF/') and n.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF'))):
                continue
            seen.add(n); out.writestr(e, z.read(n))
out.close()
PY
  echo "$stamp" > "$B/libs.stamp"
fi
RES_ARGS=(); PKGS=()
for d in "$B"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# framework attrs newer than Debian's API-29 framework-res: a tiny package "android" (0x01) with the real ids
rm -rf "$B/fw-extra" "$B/gen" "$B/gen0" "$B/pins" "$B/rclasses"; mkdir -p "$B/fw-extra/res/values" "$B/gen" "$B/gen0" "$B/pins" "$B/rclasses"
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$B/fw-extra/AndroidManifest.xml"
cat > "$B/fw-extra/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$B/fw-extra/AndroidManifest.xml" -S "$B/fw-extra/res" -F "$B/fw-extra.apk" 2>/dev/null
# R classes for the app's own modules and for the stand-ins' packages that read app resources
APP_EXTRA=com.valralix.netcapture:io.rong.imkit:com.shuyu.gsyvideoplayer
EXTRA=$(IFS=:; echo "${PKGS[*]}:$APP_EXTRA")
AAPT=(aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml
      -I "$FW" -I "$B/fw-extra.apk" --min-sdk-version 21 --target-sdk-version 34 --extra-packages "$EXTRA")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
# 3a. pass 1, unpinned: only to learn which resources exist (R.txt)
"${AAPT[@]}" -S src/main/res "${RES_ARGS[@]}" -J "$B/gen0" --output-text-symbols "$B/gen0" 2> >(grep -v 'ResourceType' >&2)
# 3b. public.xml + ids.xml from the given R values
python3 tools/gen_pins.py "$B/pins" "$B/gen0/R.txt" src/main/java src/main/res
# 3c. pass 2, pinned: the resource APK and R.java for the app and every library package
"${AAPT[@]}" -S "$B/pins" -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$B/gen" --output-text-symbols "$B" \
    -F "$B/resources.ap_" 2> >(grep -v 'ResourceType' >&2)
# 4. the R classes, compiled once into a jar (kotlinc would be slow on their sources)
find "$B/gen" -name R.java > "$B/rsources.txt"
javac -nowarn -encoding UTF-8 -d "$B/rclasses" @"$B/rsources.txt"
jar cf "$B/r.jar" -C "$B/rclasses" .
echo "prep: $(wc -l < "$B/rsources.txt") R classes; resources in $B/resources.ap_"
