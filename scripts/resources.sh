#!/bin/bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources, from the project folder):
# unpacks each AAR listed in $1 and its classes.jar and libs/*.jar into target/classes, runs aapt once over
# src/main/res plus every AAR's res (R.java of the app and of every AAR package into $2, resources into
# target/mydtc.ap_), and writes the test_config.properties that Robolectric reads.
set -e
aar_list=$1
r_dir=$2
target=$PWD/target
manifest=$PWD/src/main/AndroidManifest.xml
resource_apk=$target/mydtc.ap_
app_package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)

mkdir -p "$target/aars" "$target/classes" "$r_dir" "$target/test-classes/com/android/tools"
res_args=(-S "$PWD/src/main/res")
packages=()
for aar in $(tr ':' ' ' < "$aar_list"); do
    aar_dir=$target/aars/$(basename "$aar" .aar)
    rm -rf "$aar_dir"
    unzip -q -o "$aar" -d "$aar_dir"
    for jar in "$aar_dir"/classes.jar "$aar_dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d "$target/classes"
        fi
    done
    if [ -d "$aar_dir/res" ] && [ -n "$(ls -A "$aar_dir/res")" ]; then
        res_args+=(-S "$aar_dir/res")
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$aar_dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

rm -rf "$r_dir"
mkdir -p "$r_dir"
extra_packages=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$manifest" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" \
    -J "$r_dir" \
    -F "$resource_apk" \
    --extra-packages "$extra_packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$manifest
android_resource_apk=$resource_apk
android_custom_package=$app_package
PROPERTIES
echo "aapt: R.java for $app_package and ${#packages[@]} AAR packages: $extra_packages"
