#!/usr/bin/env bash
# Android resource/AAR step for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote target/aar/main.list (AARs of compile+runtime scope) and target/aar/test.list (all scopes).
#
#   android-resources.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
#
# 1. explodes every AAR into target/aar/exploded/<artifact>-<version>/
# 2. unpacks classes.jar and libs/*.jar of all AARs into target/classes (also the test-only ones,
#    e.g. androidx.test:monitor brought by Robolectric; only main AARs give resources); classes of
#    AARs that left the build since the last run are deleted again
# 3. runs aapt (v1) over src/main/res + every AAR's res/ (app first: leftmost -S wins) against
#    framework-res.apk, generating R.java for the app package and for every AAR's package
#    (--extra-packages), and the binary resources apk target/aar/resources.ap_
# 4. writes com/android/tools/test_config.properties (the file AGP gives Robolectric)
set -euo pipefail

base=$1
out=$2
framework=$3

manifest=$base/src/main/AndroidManifest.xml
appres=$base/src/main/res
appassets=$base/src/main/assets
exploded=$out/aar/exploded
assets=$out/aar/merged-assets
apk=$out/aar/resources.ap_
gen=$out/generated-sources/aapt
cfgdir=$out/generated-test-resources/aapt/com/android/tools
classes=$out/classes
unpacked=$out/aar/unpacked.list

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t main_aars < <(aars "$out/aar/main.list")
mapfile -t all_aars < <(aars "$out/aar/test.list")

unzip_ok() { # unzip, tolerating "nothing to do" exit codes (1 = warning, 11 = no match)
  local rc=0
  unzip -q -o "$@" || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 1 ] || [ $rc -eq 11 ] || { echo "unzip $* failed: $rc" >&2; exit $rc; }
}

explode() { # AAR file -> exploded dir (re-exploded only when the .aar is newer)
  local aar=$1 dir
  dir=$exploded/$(basename "$aar" .aar)
  if [ ! -f "$dir/.exploded" ] || [ "$aar" -nt "$dir/.exploded" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip_ok "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects a format on an android: attr inside <declare-styleable> ("Attribute
      # android:alpha has already been defined"); aapt2 ignores it. Seen in constraintlayout 2.x.
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
        's{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{<attr$1$2}g;
         s{<attr\b([^>]*?\bname="android:[^"]*")([^>]*?)\s+format="[^"]*"}{<attr$1$2}g'
    fi
    touch "$dir/.exploded"
  fi
  printf '%s\n' "$dir"
}

unpack_classes() { # exploded dir -> target/classes (skipped when already unpacked)
  local dir=$1 stamp j
  stamp=$classes/META-INF/aar-unpacked/$(basename "$dir")
  [ -f "$stamp" ] && [ "$stamp" -nt "$dir/.exploded" ] && return 0
  mkdir -p "$classes"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip_ok "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2> >(grep -v 'excluded filename not matched' >&2)
  done
  mkdir -p "$(dirname "$stamp")"
  touch "$stamp"
}

remove_classes() { # exploded dir of an AAR no longer in the build: delete its classes from target/classes
  local dir=$1 j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && unzip -Z1 "$j" | grep -v '/$' | grep -vx 'META-INF/MANIFEST.MF' | xargs -r -d '\n' rm -f)
  done
  rm -f "$classes/META-INF/aar-unpacked/$(basename "$dir")"
}

manifest_package() { tr '\n' ' ' < "$1" | grep -o '<manifest[^>]*>' | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2; }

app_package=$(manifest_package "$manifest")
resdirs=()
pkgs=()
rm -rf "$assets"
mkdir -p "$assets"

# classes: every AAR, also the test-only ones (test-compile needs them, and in target/test-classes
# surefire would scan them for tests: androidx.test's *Test* classes then fail to load)
if [ -f "$unpacked" ]; then # AARs dropped since the last build (e.g. a version change)
  while IFS= read -r stale; do
    [ -n "$stale" ] && remove_classes "$exploded/$(basename "$stale" .aar)"
  done < <(comm -23 <(sort "$unpacked") <(printf '%s\n' "${all_aars[@]}" | sort))
fi
for aar in "${all_aars[@]}"; do
  unpack_classes "$(explode "$aar")"
done
printf '%s\n' "${all_aars[@]}" > "$unpacked"

# resources, assets and R packages: main AARs only, in Maven's resolution order
for aar in "${main_aars[@]}"; do
  dir=$(explode "$aar")
  case $aar in */com/android/support/*) continue ;; esac # old support library: classes only
  if [ -d "$dir/res" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$assets/"; fi
  p=$(manifest_package "$dir/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$app_package" ]; then pkgs+=("$p"); fi
done
if [ -d "$appassets" ]; then cp -r "$appassets/." "$assets/"; fi

extra=$(printf '%s\n' "${pkgs[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

# aapt into a scratch dir; replace the generated sources only when they changed (keeps javac incremental)
tmp=$out/aar/gen.tmp
rm -rf "$tmp"
mkdir -p "$tmp" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -S "$appres" "${resdirs[@]}" \
  -A "$assets" \
  -I "$framework" \
  -J "$tmp" \
  -F "$apk" \
  ${extra:+--extra-packages "$extra"}
if ! diff -rq "$tmp" "$gen" >/dev/null 2>&1; then
  rm -rf "$gen"
  mkdir -p "$(dirname "$gen")"
  mv "$tmp" "$gen"
else
  rm -rf "$tmp"
fi

mkdir -p "$cfgdir"
cat > "$cfgdir/test_config.properties.tmp" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_merged_assets=$assets
android_custom_package=$app_package
EOF
mv "$cfgdir/test_config.properties.tmp" "$cfgdir/test_config.properties"

echo "[android-resources] ${#main_aars[@]} AARs, $((${#all_aars[@]} - ${#main_aars[@]})) test-only AARs; R for $app_package + $(printf "%s" "$extra" | tr ":" "\n" | grep -c .) library packages; apk $apk"
