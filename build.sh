# Compiles, links src/main/res with aapt2 under R.java's ids into target/app.ap_, runs the test.
set -e
M=~/.m2/repository
mvn -q test-compile
awk '/class/{t=$5}/int/{printf "com.sellerex.books25231:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/sellerex/books25231/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar >target/m.jar
unzip -qo target/m.jar -d target/test-classes
mvn surefire:test
