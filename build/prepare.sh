#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are unpacked into target/aars:
# copies src/main/java into target/src-main less the files still out of the build ($2: pom.xml's excluded.files) in the build folder $1,
# generates R (app and libraries) with Debian's aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1 A=target/aars
mkdir -p $T && rm -rf $T/src-main && cp -r src/main/java $T/src-main
for f in ${2:-}; do rm -f "$T/src-main/$f"; done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
args=() pkgs=()
for d in $A/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.calbedor.directchatforwa
P
