#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the classpath and
# runs Debian's aapt to make R for the app and for each library package, and the resource
# package that Robolectric reads.
set -euo pipefail; T=$1; PKG=$2; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"; mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
RES=(); PKGS=()
for scope in compile test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue; d=$T/aars/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    rm -f "$dest/META-INF/MANIFEST.MF"; [ "$scope" = compile ] || continue
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  done
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" --custom-package "$PKG" --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"
