#!/usr/bin/env bash
# Links the app's resources with those of its AARs by aapt2 (R for every package, and the resource
# apk that Robolectric reads) and puts each AAR's classes.jar on the class path.
# Usage: aapt2.sh <target dir>, run by Maven after it copies the AARs into <target>/aars.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=$1 flat=$1/flat gen=$1/generated-sources/r
rm -rf "$flat" "$gen"
mkdir -p "$flat" "$gen" "$target/classes" "$target/test-classes"
overlays=() packages=()
for file in "$target"/aars/*.aar; do
    name=$(basename "$file" .aar) classes=$target/classes
    aar=$target/aars/$name
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    # androidx.test's AARs come with Robolectric and serve only the tests
    [[ $name == monitor-* || $name == espresso-* ]] && classes=$target/test-classes
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$classes" -x 'META-INF/*'
    if [ -d "$aar/res" ]; then
        aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
        overlays+=(-R "$flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$gen" \
    --stable-ids "$base/src/main/stable-ids.txt" -A "$base/src/main/assets" \
    -o "$target/app.apk" "${overlays[@]}" -R "$flat/app.zip"
