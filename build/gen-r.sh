#!/usr/bin/env bash
# Links the app's resources with the AARs' (Debian's aapt): R classes for the app and for every
# library package, the resource package Robolectric loads, and the AARs' classes.
# Usage: build/gen-r.sh <maven target dir> [folder of the .aar files, default <target>/aars]
set -euo pipefail
target="$1"; root="$(cd "$(dirname "$0")/.." && pwd)"
aars="${2:-$target/aars}"; gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S "$root/src/main/res"); pkgs=(butterknife)
for a in "$aars"/*.aar; do
    d="${a%.aar}"; [ "$d/AndroidManifest.xml" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; }
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
# The AARs' code: one folder of classes, copied where the app's classes go (on every class path).
if [ ! -f "$aars/classes/.done" ]; then
    rm -rf "$aars/classes" && mkdir -p "$aars/classes"
    for j in "$aars"/*/classes.jar; do unzip -qo "$j" -d "$aars/classes"; done
    touch "$aars/classes/.done"
fi
if [ "$aars" = "$target/aars" ] && [ ! -f "$target/classes/.done" ]; then
    mkdir -p "$target/classes" && cp -r "$aars/classes/." "$target/classes/"
fi
# Robolectric finds the linked resources and manifest through this file.
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" \
    "$root/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
