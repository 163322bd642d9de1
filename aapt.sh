# Run by Maven (pom.xml) before compiling: Debian's aapt compiles the app's manifest and res/
# together with the res of each AAR in target/aar into R.java (the app's R and each library's)
# and into the resource package that Robolectric loads; each AAR's classes.jar goes onto the
# class path, through target/classes.
set -e
t=target
mkdir -p $t/aar-unzipped $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res="-S src/main/res"
packages=
for aar in $t/aar/*.aar; do
  d=$t/aar-unzipped/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" com.lanravio.bptestprank \
  > $t/test-classes/com/android/tools/test_config.properties
