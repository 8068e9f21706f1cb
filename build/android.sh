#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aar (their classes onto the class
# paths) and runs aapt: R for the app and every library package with resources, and the resource
# apk (target/resources.ap_) that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "${3:-$target/..}" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 aar folder, $2 classes destination
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    [ "$2" = skip ] && continue
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar/main" "$target/classes"
for aar in "$target"/aar/test/*.aar; do
  if [ -e "$target/aar/main/$(basename "$aar")" ]; then continue; fi
  mkdir -p "$target/aar/testonly" && cp "$aar" "$target/aar/testonly/"
done
if [ -d "$target/aar/testonly" ]; then unpack "$target/aar/testonly" "$target/test-classes"; fi

res_args=() packages=()
for aar in "$target"/aar/main/*.aar; do
  dir="$target/aar/unpacked/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -J "$target/generated-sources/r" "${assets[@]}" \
  --extra-packages "$extra" -F "$target/resources.ap_"
# The app's Manifest class is committed in src/main/java.
rm -f "$target/generated-sources/r/com/solroto/app/Manifest.java"
