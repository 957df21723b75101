#!/usr/bin/env bash
# Builds and runs the app under Robolectric.
#   bash build.sh test      builds everything and runs the tests
#   bash build.sh start     starts the API server stand-in and the app, printing what the screen shows
#                           (arguments after it go to mvn: -DupgradeLevel=1 or 2 makes the server ask for an upgrade)
#   bash build.sh compile   compiles main and test code only
# Maven puts no AAR on a class path and resolves every dependency before its first plugin runs, so the AARs are
# unpacked here first: their classes into target/libs/android-libs.jar (a system dependency of pom.xml), their res/
# linked with the app's by Debian's aapt, which writes R for the app and each library.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

prepare() {
  if [ ! -f target/libs/android-libs.jar ] || [ build/aars.xml -nt target/libs/android-libs.jar ]; then
    rm -rf target/aars target/libs target/aar-classes
    mvn -B -q -f build/aars.xml dependency:copy-dependencies -DoutputDirectory="$PWD/target/aars"
    mkdir -p target/libs target/aar-classes
    for aar in target/aars/*.aar; do
      name=$(basename "$aar" .aar)
      unzip -q -o "$aar" classes.jar -d "target/aars/$name" && unzip -q -o "target/aars/$name/classes.jar" -d target/aar-classes
      # the support library is there for ARouter, which names its ActivityCompat and Fragment: its resources
      # duplicate androidx's
      case "$name" in support-*) continue ;; esac
      unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "target/aars/$name" 2>/dev/null || true
    done
    rm -rf target/aar-classes/META-INF
    (cd target/aar-classes && jar cf ../libs/android-libs.jar .)
  fi
  local res=() packages=()
  for dir in target/aars/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
  rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r target/generated-test-resources/com/android/tools
  aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F target/resources.ap_
  cat > target/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.galtavia.card.assistant
PROPS
}

prepare
case "${1:-test}" in
  prepare) ;;
  compile) mvn -B -q test-compile ;;
  test) mvn -B test ;;
  start) mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.galtavia.card.assistant.host.Start "${@:2}" ;;
  *) echo "usage: bash build.sh [test|start|compile|prepare]" >&2; exit 2 ;;
esac
