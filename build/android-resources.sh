#!/usr/bin/env bash
# Unpacks the Android library AARs, makes their resources acceptable to aapt1, generates R with aapt
# and puts each AAR's classes where javac, kotlinc and the tests see them.
# Usage: android-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
packages=()
resdirs=()
for scope in main test; do
  if [ $scope = main ]; then classes=$target/classes; else classes=$target/test-classes; fi
  mkdir -p "$classes"
  for aar in "$target"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    dir=$target/aar/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ $scope = main ] || continue
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3?
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e '/<attr name="android:lStar"[^>]*\/>/d' \
        -e 's/<id name="([^"]*)"[^>]*\/>/<item type="id" name="\1"\/>/g' \
        -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//' \
        -e 's/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      resdirs+=(-S "$dir/res")
    fi
  done
  rm -rf "$classes/module-info.class" "$classes/META-INF/versions"
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res \
  "${resdirs[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# android-all 35 reads ColorStateListItem_android_lStar, which aapt against API 29 does not make.
coreR=$target/generated-sources/r/androidx/core/R.java
lstar=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$coreR")
sed -i "s/\(.*\)int ColorStateListItem_lStar *=.*/&\n\1int ColorStateListItem_android_lStar = $lstar;/" "$coreR"
