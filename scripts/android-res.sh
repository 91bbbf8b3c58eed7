#!/bin/bash
# Build step for the Android parts Maven has no plug-in for (called by pom.xml in generate-sources):
# unpacks every AAR, puts its classes into the class output, runs Debian's aapt over the app's
# res and the AARs' res to write R.java and the resource apk, and writes Robolectric's test config.
set -e
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res"); packages=()
for file in "$target"/aar-files/*.aar; do
    aar="$target/aars/$(basename "$file" .aar)"
    [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && unzip -qqo "$aar/classes.jar")
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && (cd "$target/classes" && unzip -qqo "$jar"); done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
    -A "$base/src/main/assets" -J "$target/generated-sources/r" \
    ${extra:+--extra-packages "$extra"} -F "$target/resources.apk"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=con.modhe.uncash
PROPS
