#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources. In: target/aar/{main,test}/*.aar (copy-dependencies).
# Out: AAR classes in target/classes (main) / target/test-classes (test), R.java in
# target/generated-sources/r, target/android/resources.ap_, and Robolectric's test_config.properties.
set -euo pipefail
BASEDIR=$(cd "${1:?usage: android-resources.sh BASEDIR [OUT]}" && pwd); OUT=${2:-$BASEDIR/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# the set of AARs changed (bump, removal)? then drop everything unpacked before
mkdir -p "$OUT/aar/main" "$OUT/aar/test"
LIST=$(cd "$OUT/aar" && ls main test | cksum)
[ "$(cat "$OUT/aar-exploded/.list" 2>/dev/null)" = "$LIST" ] || rm -rf "$OUT/aar-exploded" "$OUT/classes" "$OUT/test-classes"
explode() { # $1 = main|test, $2 = classes dir
  local aar dir jar; mkdir -p "$2"
  for aar in "$OUT/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$OUT/aar-exploded/$1/$(basename "$aar" .aar)"; [ -d "$dir" ] && continue
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi; done
    rm -f "$2/META-INF/MANIFEST.MF"
    # aapt v1 doesn't know the <id name="x"/> shorthand (lifecycle, savedstate use it)
    if [ -d "$dir/res" ]; then find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id([[:space:]/>])#<item type="id"\1#g' -e 's#</id>#</item>#g' {} +; fi
  done
}
explode main "$OUT/classes"; explode test "$OUT/test-classes"
echo "$LIST" > "$OUT/aar-exploded/.list"

# "merged" manifest = the app's own, with the Gradle placeholder ${applicationId} filled in
APP_PACKAGE=$(manifest_package "$BASEDIR/src/main/AndroidManifest.xml"); mkdir -p "$OUT/android"
MANIFEST="$OUT/android/AndroidManifest.xml"; APK="$OUT/android/resources.ap_"
sed "s/\${applicationId}/$APP_PACKAGE/g" "$BASEDIR/src/main/AndroidManifest.xml" > "$MANIFEST"

# app res first (the first -S wins), each AAR's res as overlay; an R class for each AAR package
RES_ARGS=(-S "$BASEDIR/src/main/res"); PACKAGES=(); ASSET_ARGS=()
for aar in "$OUT/aar/main"/*.aar; do
  [ -e "$aar" ] || continue; dir="$OUT/aar-exploded/main/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then PACKAGES+=("$(manifest_package "$dir/AndroidManifest.xml")"); fi
done
if [ -d "$BASEDIR/src/main/assets" ]; then ASSET_ARGS=(-A "$BASEDIR/src/main/assets"); fi
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)" \
  -J "$OUT/generated-sources/r" -F "$APK"
{ set +x; } 2>/dev/null

# read by org.robolectric.internal.DefaultManifestFactory (Robolectric 4.18.1)
mkdir -p "$OUT/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$APK" "$APP_PACKAGE" > "$OUT/test-classes/com/android/tools/test_config.properties"
rm -rf "$OUT/aar"   # copied afresh next build, so a removed dependency leaves nothing behind
