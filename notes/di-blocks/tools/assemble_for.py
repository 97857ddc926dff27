#!/usr/bin/env python3
"""assemble_for.py OUT : assembles the full component with the targets whose classes are in $SRC (a build's sources dir)."""
import os,re,sys,glob,subprocess
exec(open('/work/build/di/tools/availlib.py').read())
B='/work/main/notes/di-blocks/blocks'
shared='base app prefs status data network upload sync notifications setupshared viewershared collshared setshared views workers appinject splash'.split()
targets=[]; skipped=[]
for p in sorted(glob.glob(B+'/targets/*.java')):
    t=open(p).read(); n=os.path.basename(p)[:-5]
    imps=re.findall(r'^import\s+([\w.]+);',t,re.M)+re.findall(r'\b((?:app|com\.elmera)\.[\w.]*?\.[A-Z]\w+)',t)
    miss=[i for i in set(imps) if not ok(i) and not i.startswith('app.di.')]
    # the subcomponent interface in app.di must be there too
    if miss or 'TODO' in t: skipped.append((n,miss))
    else: targets.append('targets/'+n)
for n,m in skipped: print('skip',n,' '.join(x.split('.')[-1] for x in m),file=sys.stderr)
subprocess.check_call(['python3','/work/main/notes/di-blocks/assemble.py']+shared+targets+['-o',sys.argv[1]])
print(len(targets),'targets',file=sys.stderr)
