#!/usr/bin/env python3
"""For each block: imported classes that are not in the build (sources dir) — di's own left-out files marked [di]."""
import os,re,sys,glob,json
exec(open('/work/build/di/tools/availlib.py').read())
B='/work/main/notes/di-blocks/blocks'
names=sys.argv[1:] or [os.path.basename(p)[:-5] for p in sorted(glob.glob(B+'/*.java'))]+['targets/'+os.path.basename(p)[:-5] for p in sorted(glob.glob(B+'/targets/*.java'))]
for n in names:
    t=open(f'{B}/{n}.java').read()
    imps=re.findall(r'^import\s+([\w.]+);',t,re.M)
    # fully qualified uses in text
    imps+=re.findall(r'\b((?:app|com\.elmera)\.[\w.]*?\.[A-Z]\w+)',t)
    miss=[]
    for i in sorted(set(imps)):
        if ok(i): continue
        miss.append(i.split('.')[-1]+('[di]' if decl.get(i,'').startswith(tuple(DIDIRS)) else '' if i in decl else '(nodecl)'))
    todo=t.count('TODO')
    print(n, 'READY' if not miss and not todo else ' '.join(miss)+(f' TODO{todo}' if todo else ''))
