#!/bin/bash
set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm install
C=node_modules/@capacitor/android/capacitor/src/main T=$PWD/target L=$T/lib
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$T
java -jar $T/ivy-2.5.2.jar -ivy ivy.xml -retrieve "$L/[artifact]-[revision].[ext]"
S="-S src/main/res -S $C/res" P=com.getcapacitor.android
for a in $L/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp $d/classes.jar $d.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' $L/*/res/values/values.xml
mkdir -p $T/gen/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $L/android-all-*.jar $S -A src/main/assets -A $C/assets -F $T/app.apk -J $T/gen --extra-packages $P
rm $T/gen/com/calneren/rwucalc/R.java
javac -d $T/classes -cp "$L/*" $(find src/main/java src/test/java $C/java $T/gen -name '*.java')
echo android_resource_apk=$T/app.apk > $T/gen/com/android/tools/test_config.properties
java -cp "$T/classes:$T/gen:$L/*" org.junit.runner.JUnitCore com.calneren.rwucalc.MainActivityTest
