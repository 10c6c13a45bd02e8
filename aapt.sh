# generate-sources step: unpack the AARs that maven-dependency-plugin copied to target/aar, put
# their classes into target/classes (Maven puts no AAR on a class path), link all resources
# into target/app.apk (read by Robolectric through test_config.properties) and compile an R
# class for the app package and for every AAR package that has an R.txt.
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id /<item type="id" /g;s#</id>#</item>#g' aar/*/res/values*/*.xml  # aapt1 knows no <id> tag
mkdir -p r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J r -F app.apk
javac -nowarn -d classes $(find r -name R.java)
