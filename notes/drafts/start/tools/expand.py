#!/usr/bin/env python3
"""expand.py CLOSURE LOG... : add to CLOSURE the left-out files that the erroring files import or name"""
import re,os,sys,fnmatch,json
R='/work/main/src/main/java'
pom=open('/work/main/pom.xml').read()
pats=[p for m in re.finditer(r'<leftout\.(\w+)>(.*?)</leftout\.\1>',pom,re.S) for p in m.group(2).split()]
def leftout(f): return any(fnmatch.fnmatchcase(f,p) for p in pats)
# declarations index: fq name -> file
decl={}; simple={}
for d,_,fs in os.walk(R):
    for fn in fs:
        if not fn.endswith(('.java','.kt')) or fn.count('.')>1: continue
        p=os.path.join(d,fn); rel=os.path.relpath(p,R)
        src=open(p,errors='replace').read()
        pk=re.search(r'^\s*package\s+([\w.]+)',src,re.M); pk=pk.group(1) if pk else ''
        for m in re.finditer(r'^(?:[\w@ ]*\s)?(?:class|interface|object|enum|@interface|typealias)\s+(\w+)',src,re.M):
            decl.setdefault(pk+'.'+m.group(1),rel); simple.setdefault(m.group(1),set()).add(rel)
        if fn.endswith('.kt'):
            decl.setdefault(pk+'.'+fn[:-3]+'Kt',rel)
            for m in re.finditer(r'^(?:[\w ]*\s)?fun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)\s*\(',src,re.M):
                decl.setdefault(pk+'.'+m.group(1),rel)
clo=[l.strip() for l in open(sys.argv[1]) if l.strip()]
cs=set(clo)
errfiles=set(); names={}
for log in sys.argv[2:]:
    for l in open(log,errors='replace'):
        m=re.search(r'sources/(\S+?\.(?:kt|java))[:\[]',l)
        if m:
            errfiles.add(m.group(1))
            for n in re.findall(r"Unresolved reference '(\w+)'|symbol:\s+\w+\s+(\w+)|Cannot access (?:class )?'(\w+)'",l):
                names.setdefault(m.group(1),set()).update(x for x in n if x)
    txt=open(log,errors='replace').read()
    for m in re.finditer(r'sources/(\S+?\.java):\[\d+,\d+\] cannot find symbol\n\S*\s*symbol:\s+\w+\s+(\w+)',txt):
        names.setdefault(m.group(1),set()).add(m.group(2))
add=[]
EXC=set(l.strip() for l in open("/work/build/start/scratch/exclude.txt"))
def want(f,why):
    if f in EXC: return
    if f and f not in cs and leftout(f):
        cs.add(f); add.append((f,why))
for ef in sorted(errfiles):
    p=os.path.join(R,ef)
    if not os.path.exists(p): continue
    src=open(p,errors='replace').read()
    pk=re.search(r'^\s*package\s+([\w.]+)',src,re.M); pk=pk.group(1) if pk else ''
    imps=re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)',src,re.M)
    for imp in imps:
        parts=imp.split('.')
        for k in range(len(parts),0,-1):
            q='.'.join(parts[:k])
            if q in decl: want(decl[q],ef); break
    for n in names.get(ef,()):
        q=pk+'.'+n
        if q in decl: want(decl[q],ef)
        elif len(simple.get(n,()))==1: want(list(simple[n])[0],ef)
for f,why in add: print(f, '   <-', why, file=sys.stderr)
open(sys.argv[1],'a').write(''.join(f+'\n' for f,_ in add))
print(len(add),'added')
