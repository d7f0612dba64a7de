#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test},
# puts their classes into target/classes (main) or target/test-classes (test),
# and runs Debian's aapt (v1) over the app's res plus the AARs' res to make
# R.java for the app and each library package, and the resources.ap_ that Robolectric loads.
# usage: aar-aapt.sh TARGET_DIR MANIFEST APP_RES_DIR FRAMEWORK_RES_APK [ASSETS_DIR]
set -eu
T=$1; MANIFEST=$2; APP_RES=$3; FRAMEWORK=$4; ASSETS=${5:-}
AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/aapt
rm -rf "$AAR" "$GEN" "$OUT"
mkdir -p "$AAR/main" "$AAR/test" "$GEN" "$OUT" "$T/classes" "$T/test-classes"

for scope in main test; do
  if [ "$scope" = main ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for f in "$T/aars/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$AAR/$scope/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
  done
done

# aapt v1 rejects two things that AGP/aapt2-era AARs contain:
#  1. the <id name="x"/> shorthand in values/*.xml ("Found tag id where item is expected")
#  2. android:lStar (API 31) in core's ColorStateListItem styleable: Debian's framework-res.apk is API 29.
#     Declare a local float attr named android_lStar instead; the R field keeps the same name
#     (ColorStateListItem_android_lStar) that androidx.core's classes read at run time.
find "$AAR/main" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
  -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' {} +

# -S for each AAR with resources; --extra-packages for each AAR whose R.txt is not empty
# (an AAR's code only reads its own R class, whose fields R.txt lists).
RES_ARGS=""; PKGS=""
for d in "$AAR/main"/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS="$RES_ARGS -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    PKGS="$PKGS${PKGS:+:}$pkg"
  fi
done

ASSET_ARGS=""
if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then ASSET_ARGS="-A $ASSETS"; fi

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" $RES_ARGS $ASSET_ARGS \
  -I "$FRAMEWORK" --extra-packages "$PKGS" \
  -J "$GEN" -F "$OUT/resources.ap_"
