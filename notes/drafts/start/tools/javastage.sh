#!/bin/bash
# after mtrial2 (sources generated): patch the Kotlin blockers in the build copy only, copy R, compile
cd /work/build/start/sources
for f in $(grep -rlE "(getAppComponent\(\)|appComponent)\.(worker|shared|eventsAndUsers)Injector\(\)" --include=*.kt --include=*.java .); do
  sed -i -E 's/^(\s*)MonumentApplication\.getInstance\(\)\.(getAppComponent\(\)|appComponent)\.(worker|shared|eventsAndUsers)Injector\(\).*/\1\/\/ trial/' $f
done
for x in $KTPATCH; do f=${x%%:*}; l=${x##*:}; sed -i "${l}s#^#//#" $f; done
cp -r /work/build/start/generated-sources/aapt/. /work/build/start/sources/
cd /work/main && mvn -q -B -o -Dbuild.dir=/work/build/start -Dexec.skip=true compile > /work/build/start/scratch/$1 2>&1
echo rc=$?
