#!/bin/bash
# Compiles the app's res plus every unpacked AAR's res with aapt2, links them
# against Debian's framework-res.apk, writes R.java (app + library packages),
# the resource apk, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
OUT=$T/android
GEN=$T/generated-sources/r
TCFG=$T/generated-test-resources/com/android/tools
FRAMEWORK=${ANDROID_FRAMEWORK_APK:-$T/android-all-14.jar}
AAPT2=${AAPT2:-aapt2}
rm -rf "$OUT" "$GEN" "$AAR"; mkdir -p "$OUT/flat" "$GEN" "$TCFG" "$AAR" "$T/classes"

# 1. unpack each AAR listed by dependency:build-classpath; its classes.jar goes into target/classes
while IFS= read -r f || [ -n "$f" ]; do
  [ -n "$f" ] || continue
  v=$(basename "$(dirname "$f")"); a=$(basename "$(dirname "$(dirname "$f")")")
  d="$AAR/$a-$v"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] && python3 tools/inline-macros.py "$d/res"
  # Debian's aapt2 crashes on any @android:drawable reference into android-all 14 (androidx.media's
  # unused notification layouts hold the only one): such references become @null
  [ -d "$d/res" ] && grep -rl '@android:drawable/' "$d/res" | xargs -r sed -i 's|@android:drawable/[A-Za-z0-9_]*|@null|g' || true

  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$T/classes" 2>/dev/null
done < <(tr ':' '\n' < "$T/aar-paths.txt")

overlays=(); pkgs=()
# material last so that it wins over the libraries it builds on
libs=$(find "$AAR" -name AndroidManifest.xml -printf '%h\n' | sort)
for d in $(echo "$libs" | grep -v '/material-[0-9]') $(echo "$libs" | grep '/material-[0-9]'); do
  n=$(echo "${d#$AAR/}" | tr / _)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$OUT/flat/$n.zip"
    overlays+=(-R "$OUT/flat/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs+=("$p")
  fi
done
"$AAPT2" compile --dir src/main/res -o "$OUT/flat/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.lanvalio | paste -sd: -)

# the app's assets go into the resource apk, where Robolectric reads them
mkdir -p "$OUT/assets"; [ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
"$AAPT2" link -o "$OUT/resources.ap_" \
  -A "$OUT/assets" \
  -I "$FRAMEWORK" \
  --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 23 --target-sdk-version 34 \
  --auto-add-overlay \
  "${overlays[@]}" -R "$OUT/flat/app.zip" \
  --java "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$OUT/R.txt"

cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"
B=$(pwd)
cat > "$TCFG/test_config.properties" <<PROPS
android_merged_manifest=$B/$OUT/AndroidManifest.xml
android_merged_assets=$B/$OUT/assets
android_resource_apk=$B/$OUT/resources.ap_
android_custom_package=com.lanvalio
PROPS
echo "gen-r: $(find "$GEN" -name R.java | wc -l) R.java files, ${#overlays[@]} overlay args"
