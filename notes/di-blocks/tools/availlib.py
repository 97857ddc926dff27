import os,re,json
ROOT='/work/main/src/main/java'
DIDIRS=[ROOT+'/app/di/',ROOT+'/app/di2/',ROOT+'/app/inject/',ROOT+'/settings/']
avail=set()
for r,_,ns in os.walk(os.environ.get('SRC','/work/build/di/sources')):
    for n in ns:
        if n.endswith(('.java','.kt')):
            s=open(os.path.join(r,n),errors='replace').read()
            m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
            for t in re.findall(r'^(?:public |internal |abstract |final |open |data |sealed |private |inline |value |fun )*(?:class|interface|object|enum class|annotation class)\s+(\w+)',s,re.M):
                avail.add(pkg+'.'+t)
jar=set(json.load(open('/work/build/di/tools/jarcls.json')))
decl={}
for base in (ROOT,'/work/main/stubs'):
  for r,_,ns in os.walk(base):
    for n in ns:
        if n.endswith(('.java','.kt')):
            p=os.path.join(r,n); s=open(p,errors='replace').read()
            m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
            for t in re.findall(r'^(?:public |internal |abstract |final |open |data |sealed |private )*(?:class|interface|object|enum class|annotation class)\s+(\w+)',s,re.M):
                decl.setdefault(pkg+'.'+t,p)
def ok(r):
    if r in avail or r in jar or r.startswith(('java.','javax.')): return True
    parts=r.split('.')
    return any('.'.join(parts[:i]) in avail or '.'.join(parts[:i]) in jar for i in range(len(parts)-1,1,-1))
