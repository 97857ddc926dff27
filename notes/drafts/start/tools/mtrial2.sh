#!/bin/bash
# mtrial2.sh CLOSURE LOG : sources with the closure, placeholder MainActivity, then compile
cd /work/main
mapfile -t ARGS < <(python3 /work/build/start/scratch/override.py /work/build/start/scratch/$1)
rm -rf /work/build/start/classes; mvn -q -B -o -Dbuild.dir=/work/build/start "${ARGS[@]}" generate-sources > /work/build/start/scratch/$2.gen 2>&1
for p in $PLACEHOLDERS; do n=${p%%:*}; b=${p#*:}; pk=$(dirname $n | tr / .); c=$(basename $n); mkdir -p /work/build/start/sources/$(dirname $n); printf "package %s;\npublic class %s extends %s {}\n" "$pk" "$c" "$b" > /work/build/start/sources/$n.java; done
mvn -q -B -o -Dbuild.dir=/work/build/start -Dexec.skip=true compile > /work/build/start/scratch/$2 2>&1
echo rc=$?
