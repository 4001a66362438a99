#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes.jar goes into target/classes,
# their res/ to aapt. aapt links the app's resources into R (and R2, ButterKnife's copy, for the
# three feature modules) and an .ap_ file that Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"

res_args=()
packages=(com.garrenor.puzzle com.garrenor.camera com.account.watermark)
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
    # The support library lends ARouter its classes only; its resources clash with AndroidX's.
    case "$name" in support-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done

# Test-only AARs (AndroidX Test, which Robolectric uses): their classes go on the test class path.
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] && continue
    dir=$target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    (cd "$target/test-classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -A src/main/assets \
    -J "$target/generated-sources/r" -F "$target/app.ap_" \
    --extra-packages "$extra"

for module in com/garrenor/puzzle com/garrenor/camera com/account/watermark; do
    sed 's/public final class R {/public final class R2 {/' \
        "$target/generated-sources/r/$module/R.java" > "$target/generated-sources/r/$module/R2.java"
done

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.garrenor.wallpaper
EOF
