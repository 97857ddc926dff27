#!/bin/bash
# trial.sh LOG : start's closure + my additions, my closure component, placeholder MainActivity, then compile
cd /work/main/notes/di-blocks
python3 assemble.py $(cat /work/build/di/closure/blocks.txt) -o /work/build/di/closure/DaggerAppComponent.java
cd /work/main
mapfile -t ARGS < <(python3 /work/build/start/scratch/override.py /work/build/di/closure/closure.txt)
mvn -q -B -o -Dbuild.dir=/work/build/di-closure "${ARGS[@]}" generate-sources > /work/build/di/closure/$1.gen 2>&1
cp /work/build/di/closure/DaggerAppComponent.java /work/build/di-closure/sources/app/di/DaggerAppComponent.java
for p in com/elmera/app/ui/main/MainActivity:androidx.appcompat.app.AppCompatActivity; do n=${p%%:*}; b=${p#*:}; pk=$(dirname $n | tr / .); c=$(basename $n); mkdir -p /work/build/di-closure/sources/$(dirname $n); rm -f /work/build/di-closure/sources/$n.kt; printf "package %s;\npublic class %s extends %s {}\n" "$pk" "$c" "$b" > /work/build/di-closure/sources/$n.java; done
cp -r /work/build/di-closure/generated-sources/aapt/. /work/build/di-closure/sources/
bash /work/build/di/closure/patches.sh
mvn -q -B -o -Dbuild.dir=/work/build/di-closure -Dexec.skip=true compile > /work/build/di/closure/$1 2>&1
echo rc=$?
