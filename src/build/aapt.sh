#!/usr/bin/env bash
# Links the app's resources with every AAR's into one table with Debian's aapt:
# R.java for the app, for each package the code names and for each AAR with an R.txt, and target/aapt/resources.ap_.
# usage: aapt.sh AAR_DIR OUT_DIR BASEDIR
set -euo pipefail
aars=$1; out=$2; base=$3
fw=/usr/share/android-framework-res/framework-res.apk
extra=com.fensanix.framework:com.fensanix.moose:com.fensanix.puffin:com.fensanix.core.ui:com.fensanix.features.checkout:com.fensanix.features.omni_search:com.fensanix.events
rm -rf "$out"; mkdir -p "$out/stub" "$out/r" "$out/libs"
aapt package -f -x -M "$base/src/build/android-stub/AndroidManifest.xml" -S "$base/src/build/android-stub/res" \
  -F "$out/stub/android-stub.apk" 2>&1 | grep -v "entry count\|entryCount" || true
first=(); rest=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/libs/$name"; mkdir -p "$dir"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
  [ -d "$dir/res" ] || continue
  for d in "$dir"/res/*; do
    if [[ $(basename "$d") =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then rm -rf "$d"; fi
  done
  perl "$base/src/build/fixres.pl" "$dir/res"
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
  case "$name" in material-*|preference-*) first+=(-S "$dir/res") ;; *) rest+=(-S "$dir/res") ;; esac
done
aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 35 \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${first[@]}" "${rest[@]}" \
  -I "$fw" -I "$out/stub/android-stub.apk" --extra-packages "$extra" \
  -J "$out/r" -F "$out/resources.ap_" 2>&1 | grep -v "entry count\|entryCount" || true
[ -f "$out/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
find "$out/r" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{^\s*//.*\n}{}gm; s{\n\s*\n}{\n}g'
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
