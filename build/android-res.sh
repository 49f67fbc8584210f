#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, compiles the app's
# resources with theirs through Debian's aapt (R classes for the app and each library), and points
# Robolectric at the result. Called by pom.xml (maven-antrun-plugin) in generate-sources.
set -euo pipefail
basedir=$1 target=$2 android_jar=$3
aar=$target/aar
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=() packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for f in "$aar/$scope"/*.aar; do
        [ -e "$f" ] || continue
        name=$(basename "$f" .aar)
        dir=$aar/unpacked/$scope/$name
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$classes" && unzip -q -o "$jar"); fi
        done
        if [ "$scope" = main ]; then
            if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            case "$pkg" in
                androidx.cardview|com.google.android.gms.maps) ;; # their R classes are in src/main/java
                *) if [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi ;;
            esac
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$basedir/src/main/AndroidManifest.xml" \
    -S "$basedir/src/main/res" "${res_args[@]}" \
    -I "$android_jar" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_custom_package=com.nw.app.checklistvacance
PROPS
