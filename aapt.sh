#!/usr/bin/env bash
# Run by Maven at generate-sources, after the dependency plugin has copied the AARs to target/aar:
# unpacks each AAR, puts its jars' classes in target/classes, links the app's resources with the
# support, ads and firebase resources into target/resources.ap_ and compiles the R classes.
set -e
t=$PWD/target
mkdir -p "$t/classes" "$t/r"
res=() packages=()
for aar in "$t"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$t/classes" && jar xf "$j"); fi
  done
  # The androidx resources clash with the support library's; their classes are enough.
  if [[ $aar != */androidx.* && -n $(ls -A "$dir/res" 2>/dev/null) ]]; then
    res+=(-S "$dir/res")
    packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/r" -F "$t/resources.ap_"
javac -nowarn -d "$t/classes" $(find "$t/r" -name '*.java')
