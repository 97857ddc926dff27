#!/bin/bash
# assemble_tree.sh : re-assembles the component in the tree (src/main/java/app/di/DaggerAppComponent.java) from the shared
# blocks + splash + the targets listed in tools/tree-targets.txt (session 3: the whole tree).
# Stops if the tree's file was edited by someone since the last assembly (diff shown): put that edit into the blocks first.
cd /work/main/notes/di-blocks
T=/work/main/src/main/java/app/di/DaggerAppComponent.java; L=/work/build/di/s3/last-assembled.java
if [ -f $L ] && ! cmp -s $T $L && [ "$1" != "-f" ]; then echo "tree's component edited since last assembly:"; diff $L $T; exit 1; fi
python3 assemble.py base app prefs status data network upload sync notifications setupshared viewershared collshared setshared views workers appinject splash $(sed 's|^|targets/|' tools/tree-targets.txt) -o $T && cp $T $L
