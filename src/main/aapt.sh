#!/bin/sh
# Unpacks the AAR libraries: classes into target/classes, resources beside them; then aapt links
# the app's resources with theirs into target/resources.ap_ and writes the R classes.
# unzip exits 11 when a jar has no META-INF to leave out; that is no error.
set -e
t=$1
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
for f in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
done
pk=$(for m in "$t"/aar/*/AndroidManifest.xml; do d=$(dirname "$m"); [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in "$t"/aar/*/res; do [ -d "$d" ] && echo -S "$d"; done) \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" --extra-packages "$pk" -F "$t/resources.ap_"
# test-only AARs (androidx.test:monitor, which Robolectric needs): classes into target/test-classes
mkdir -p "$t/test-classes"
for f in "$t"/test-aars/*.aar; do
  if [ -f "$f" ]; then
    unzip -p "$f" classes.jar > "$t/test-aar.jar"
    unzip -qqo "$t/test-aar.jar" -d "$t/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
done
rm -f "$t/test-aar.jar"
