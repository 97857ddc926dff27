#!/bin/bash
# jtrial.sh N : joint-landing trial in /work/build/start/jt (fresh classes): every file of closure_joint.txt taken off all
# <leftout.*> lists (override.py), di's full component copied in, then compile. Log: jcN.log; expand.py adds what it names.
cd /work/build/start/scratch
export BD=/work/build/start/jt PLACEHOLDERS=""
./rtrial.sh closure_joint.txt j$1.log > /dev/null
cp /work/build/di/full/DaggerAppComponent.java $BD/sources/app/di/DaggerAppComponent.java
cp -r $BD/generated-sources/aapt/. $BD/sources/
[ -n "$TRIALPATCH" ] && sed -i "s/glideHelper.encode(item.id)/item.id/" $BD/sources/app/person/edit/FaceAdapter.kt
cd /work/main && mvn -q -B -o -Dbuild.dir=$BD -Dexec.skip=true compile > /work/build/start/scratch/jc$1.log 2>&1
echo rc=$?
