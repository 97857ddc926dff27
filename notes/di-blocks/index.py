#!/usr/bin/env python3
"""Index of the DI pieces: classes, factories, modules, member injectors, injection targets."""
import os, re, json, sys
from collections import defaultdict

ROOT = '/work/main/src/main/java'
STUBS = '/work/main/stubs'

classes = {}      # fqcn -> path
simple = defaultdict(list)
files = {}
for base in (ROOT, STUBS):
    for r, _, ns in os.walk(base):
        for n in ns:
            if not n.endswith(('.java', '.kt')):
                continue
            p = os.path.join(r, n)
            src = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^package\s+([\w.]+)', src, re.M)
            pkg = m.group(1) if m else ''
            imps = dict()
            for im in re.findall(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?', src, re.M):
                imps[im[1] or im[0].split('.')[-1]] = im[0]
            decls = re.findall(r'^(?:(?:public|private|internal|final|abstract|open|data|sealed|enum|annotation|static)\s+)*(?:class|interface|object)\s+(\w+)', src, re.M)
            files[p] = dict(pkg=pkg, imps=imps, src=src, decls=decls, base=base)
            for d in decls:
                fq = (pkg + '.' + d) if pkg else d
                classes.setdefault(fq, p)
                simple[d].append(fq)


def resolve(name, f):
    name = name.strip().split('<')[0].strip().rstrip('?')
    if '.' in name:
        head = name.split('.')[0]
        if head in f['imps']:
            return f['imps'][head] + name[len(head):]
        return name
    if name in f['imps']:
        return f['imps'][name]
    fq = (f['pkg'] + '.' + name) if f['pkg'] else name
    if fq in classes:
        return fq
    if name in ('String', 'Integer', 'Long', 'Boolean', 'Context', 'Object', 'int', 'long', 'boolean'):
        return name
    return fq + '?'


FACT = re.compile(r'class\s+(\w+)(?:<[^>{]*>)?\s+implements\s+([\w.]*(?:c_2|Factory))\s*<\s*([\w.<>, ?]+?)\s*>\s*\{')
factories = {}
for p, f in files.items():
    if f['base'] != ROOT or not p.endswith('.java'):
        continue
    for m in FACT.finditer(f['src']):
        cls, _, t = m.groups()
        src = f['src']
        fq = f['pkg'] + '.' + cls
        # static methods
        stat = []
        for sm in re.finditer(r'public\s+static\s+(?:<[^>]*>\s*)?([\w.<>, ?]+?)\s+(\w+)\s*\(([^)]*)\)', src):
            rt, name, params = sm.groups()
            ps = []
            for prm in [x.strip() for x in re.split(r',(?![^<]*>)', params) if x.strip()]:
                prm = re.sub(r'@\w+\s+', '', prm)
                pt, pn = prm.rsplit(None, 1)
                ps.append(resolve(pt, f) + ('' if not pt.startswith(('Provider<', 'lk.', 'a_2<', 'Provider <')) else '') + ('<' + resolve(re.search(r'<(.*)>', pt).group(1), f) + '>' if '<' in pt else ''))
            stat.append((name, resolve(rt, f), ps))
        hasget = re.search(r'public\s+[\w.<>]+\s+get\s*\(\s*\)\s*\{', src) is not None
        getthrows = hasget and re.search(r'get\s*\(\s*\)\s*\{[^}]*throw new', src) is not None
        factories[fq] = dict(type=resolve(t, f), static=stat, hasget=hasget and not getthrows, path=p)

# modules: classes in app/di2 not factories + modules elsewhere (*Module)
modules = {}
for p, f in files.items():
    if f['base'] != ROOT:
        continue
    for d in f['decls']:
        fq = f['pkg'] + '.' + d
        if fq in factories:
            continue
        if not (p.startswith(ROOT + '/app/di2/') or d.endswith('Module')):
            continue
        meths = []
        src = f['src']
        if p.endswith('.java'):
            for mm in re.finditer(r'^\s+(?:public\s+|protected\s+|static\s+|final\s+)*([\w.<>, ?]+?)\s+(\w+)\s*\(([^)]*)\)\s*\{', src, re.M):
                rt, name, params = mm.groups()
                if rt in ('return', 'new', 'else', 'if') or name in ('if', 'for', 'while', 'switch', 'catch'):
                    continue
                ps = [resolve(x.strip().rsplit(None, 1)[0], f) for x in re.split(r',(?![^<]*>)', params) if x.strip()]
                meths.append((name, resolve(rt, f), ps))
        else:
            for mm in re.finditer(r'fun\s+(\w+)\s*\(([^)]*)\)\s*:\s*([\w.<>?]+)', src):
                name, params, rt = mm.groups()
                ps = [resolve(x.split(':', 1)[1].strip(), f) for x in re.split(r',(?![^<]*>)', params) if ':' in x]
                meths.append((name, resolve(rt, f), ps))
        modules[fq] = dict(path=p, methods=meths)

# member injectors: public static void X(Target t, Dep d) { t.field = d; }
injectors = defaultdict(list)   # target -> [(injclass, method, deptype, field)]
for p, f in files.items():
    if f['base'] != ROOT or not p.endswith('.java'):
        continue
    for mm in re.finditer(r'public\s+static\s+void\s+(\w+)\s*\(\s*(?:final\s+)?([\w.<>]+)\s+(\w+)\s*,\s*(?:final\s+)?([\w.<>, ?]+?)\s+(\w+)\s*\)\s*\{\s*([^}]*)\}', f['src']):
        meth, tt, tv, dt, dv, body = mm.groups()
        fm = re.search(re.escape(tv) + r'\.(\w+)\s*=\s*' + re.escape(dv), body)
        if not fm:
            continue
        cls = f['decls'][0] if f['decls'] else '?'
        injectors[resolve(tt, f)].append((f['pkg'] + '.' + cls, meth, resolve(dt, f) + ('<' + resolve(re.search(r'<(.*)>', dt).group(1), f) + '>' if '<' in dt else ''), fm.group(1)))

# kotlin @Inject lateinit var, java @Inject fields
kfields = defaultdict(list)
for p, f in files.items():
    if f['base'] != ROOT:
        continue
    if not f['decls']:
        continue
    fq = f['pkg'] + '.' + f['decls'][0]
    for mm in re.finditer(r'@Inject\s+(?:(?:internal|public|protected)\s+)?lateinit\s+var\s+(\w+)\s*:\s*([\w.<>]+)', f['src']):
        kfields[fq].append((mm.group(1), resolve(mm.group(2), f)))
    if p.endswith('.java'):
        for mm in re.finditer(r'@Inject\s+(?:public\s+|protected\s+)?([\w.<>]+)\s+(\w+)\s*;', f['src']):
            kfields[fq].append((mm.group(2), resolve(mm.group(1), f)))

# subcomponents
subs = {}
for p, f in files.items():
    if not p.startswith(ROOT + '/app/di/') or '/app/di/' not in p:
        continue
    m = re.search(r'interface\s+(\w+)\s+extends\s+AndroidInjector<\s*(\w+)\s*>', f['src'])
    if m:
        fm = re.search(r'interface\s+(\w+)\s+extends\s+AndroidInjector\.Factory<', f['src'])
        subs[f['pkg'] + '.' + m.group(1)] = dict(target=resolve(m.group(2), f), factory=fm.group(1) if fm else None, path=p)

json.dump(dict(classes=classes, factories=factories, modules=modules, injectors=injectors, kfields=kfields, subs=subs),
          open('/work/build/di-tools/index.json', 'w'), indent=1)
print(len(classes), 'classes', len(factories), 'factories', len(modules), 'modules', len(injectors), 'inj targets', len(kfields), 'kt targets', len(subs), 'subs')
