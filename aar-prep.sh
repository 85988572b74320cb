#!/usr/bin/env bash
# Runs in generate-sources, after dependency:copy-dependencies put every AAR in target/aar/<scope>/.
# 1) unzips each AAR; its classes.jar + libs/*.jar go into target/classes (test-scope AARs: target/test-classes)
# 2) copies AAR res dirs, rewriting the few aapt2-only constructs that aapt1 (Debian, Android 10) rejects
# 3) runs aapt once: R.java for the app + every AAR package, and the resource apk Robolectric loads
# 4) writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aarx $T/aar-res $T/generated-sources/r
mkdir -p $T/aarx $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=(); PKGS=()
for f in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$f")"); n=$(basename "$f" .aar); d=$T/aarx/$n
  unzip -qo "$f" -d "$d"
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$dest"; done
  [ "$scope" = test ] && continue
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" $T/aar-res/$n; S+=(-S $T/aar-res/$n); fi
done
# aapt1 vs aapt2-era res: <id name=x/> -> <item type="id">; format= on android: attrs (constraintlayout);
# android:lStar (API 31, core>=1.7) -> local attr android_lStar so R.styleable.ColorStateListItem_android_lStar still exists
find $T/aar-res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${S[@]}" "${ASSETS[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.viterbi.common" -F $T/resources.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
