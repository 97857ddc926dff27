#!/usr/bin/env python3
"""For each left-out di file: which referenced classes are not yet compiled (in classes dir) nor on the class path."""
import os, re, sys, zipfile, fnmatch, json
ROOT='/work/main/src/main/java'; CLS='/work/build/di/classes'
avail=set()
for r,_,ns in os.walk('/work/build/di/sources'):
    for n in ns:
        if n.endswith(('.java','.kt')):
            s=open(os.path.join(r,n),errors='replace').read()
            m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
            for t in re.findall(r'^(?:public |internal |abstract |final |open |data |sealed |private |inline |value |fun )*(?:class|interface|object|enum class|annotation class)\s+(\w+)',s,re.M):
                avail.add(pkg+'.'+t)
            if n.endswith('.kt'): avail.add(pkg+'.'+n[:-3]+'Kt')
cache='/work/build/di/tools/jarcls.json'
if os.path.exists(cache): jar=set(json.load(open(cache)))
else:
    jar=set()
    for p in open('/work/build/di/cp.txt').read().strip().split(':'):
        if p.endswith('.jar') and os.path.exists(p):
            try:
                for n in zipfile.ZipFile(p).namelist():
                    if n.endswith('.class'): jar.add(n[:-6].replace('/','.').split('$')[0])
            except Exception: pass
    for r,_,ns in os.walk('/work/build/di/aar'):
        for n in ns:
            if n.endswith('.jar'):
                for m in zipfile.ZipFile(os.path.join(r,n)).namelist():
                    if m.endswith('.class'): jar.add(m[:-6].replace('/','.').split('$')[0])
    json.dump(sorted(jar),open(cache,'w'))
# all source classes (declared types by file)
decl={}
for r,_,ns in os.walk(ROOT):
    for n in ns:
        if n.endswith(('.java','.kt')):
            p=os.path.join(r,n); s=open(p,errors='replace').read()
            m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
            for t in re.findall(r'^(?:public |internal |abstract |final |open |data |sealed |private )*(?:class|interface|object|enum class|annotation class)\s+(\w+)',s,re.M):
                decl.setdefault(pkg+'.'+t,p)
def refs(p):
    s=open(p,errors='replace').read()
    m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
    out=set(re.findall(r'^import\s+([\w.]+)',s,re.M))
    for w in set(re.findall(r'\b([A-Z]\w+)\b',s)):
        if pkg+'.'+w in decl and decl[pkg+'.'+w]!=p: out.add(pkg+'.'+w)
    return out
files=sys.argv[1:]
for f in [os.path.abspath(x) for x in files]:
    miss=[]
    for r in sorted(refs(f)):
        if r in avail or r in jar: continue
        # nested class import a.b.C.D
        parts=r.split('.'); ok=False
        for i in range(len(parts)-1,1,-1):
            if '.'.join(parts[:i]) in avail or '.'.join(parts[:i]) in jar: ok=True;break
        if ok: continue
        if r.startswith(('java.','javax.','android.','kotlin.')) : 
            if r not in jar: miss.append(r)
            continue
        miss.append(r)
    print(os.path.relpath(f,ROOT), 'OK' if not miss else ' '.join(m.split('.')[-1]+('' if m in decl else '(nodecl)') for m in miss))

# fixed point: files whose missing refs are all declared by other files in the candidate set
if os.environ.get('FIX'):
    miss={}
    for f in [os.path.abspath(x) for x in files]:
        m=[]
        for r in sorted(refs(f)):
            if r in avail or r in jar or r.startswith(('java.','javax.')): continue
            parts=r.split('.')
            if any('.'.join(parts[:i]) in avail or '.'.join(parts[:i]) in jar for i in range(len(parts)-1,1,-1)): continue
            m.append(r)
        miss[f]=m
    cand=set(miss)
    while True:
        provided={c for c,p in decl.items() if p in cand}
        drop={f for f in cand if any(r not in provided and '.'.join(r.split('.')[:-1]) not in provided for r in miss[f])}
        if not drop: break
        cand-=drop
    print('== CLOSED SET', len(cand))
    for f in sorted(cand): print('C', os.path.relpath(f,ROOT))
