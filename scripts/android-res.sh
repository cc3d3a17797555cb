#!/bin/bash
# Puts the unpacked AARs' classes on the class path (target/classes) and links the app's resources
# with theirs through Debian's aapt: R classes for the app and each library, and the resource
# package that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aar; res=$target/aar-res; gen=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$res" "$gen" "$target/generated-test-resources/com/android/tools"

for f in "$target"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" || [ $? -eq 11 ]; fi
  done
done

overlays=(); packages=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ ! -d "$res/$name" ]; then
    cp -r "$d/res" "$res/$name"
    # aapt (API 29) refuses to re-declare a framework attr's format, reads no <id name=""/>,
    # and wants forward id references written @+id/.
    find "$res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/(<attr name="android:[A-Za-z]+")[^>]*format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  overlays+=(-S "$res/$name")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${overlays[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welvatia.groot
PROPS
