#!/usr/bin/env python3
"""Assembles app/di/DaggerAppComponent.java from the template and the chosen blocks.

usage: assemble.py BLOCK... (names of files in blocks/, without .java), writes to stdout or -o FILE
A block has sections started by lines '//== NAME' (imports, implements, builder, fields, init,
binds, methods, decls); the text of each section is appended, in block order, where the template
names it.
"""
import os, re, sys

HERE = os.path.dirname(os.path.abspath(__file__))
args = sys.argv[1:]
out = None
if '-o' in args:
    i = args.index('-o'); out = args[i + 1]; del args[i:i + 2]
secs = {k: [] for k in ('imports', 'implements', 'builder', 'fields', 'init', 'binds', 'methods')}
for b in args:
    cur = None
    for k in ('fields', 'init', 'binds', 'methods'):
        if secs[k] and secs[k][-1].strip():
            secs[k].append('')
    for line in open(os.path.join(HERE, 'blocks', b + '.java')):
        m = re.match(r'//== (\w+)', line)
        if m:
            cur = m.group(1)
            continue
        if cur in secs:
            secs[cur].append(line.rstrip('\n'))
        elif cur is None and line.strip() and not line.startswith('//'):
            sys.exit('text before a section in ' + b)

imports = sorted({l.strip() for l in secs['imports'] if l.strip()})
groups = [[], [], [], []]
for imp in imports:
    name = imp[len('import '):]
    if name.startswith('android.') or name.startswith('androidx.'):
        groups[0].append(imp)
    elif name.startswith('com.'):
        groups[1].append(imp)
    elif name.startswith('java.') or name.startswith('javax.'):
        groups[2].append(imp)
    else:
        groups[3].append(imp)
imptext = '\n\n'.join('\n'.join(g) for g in groups if g)
impl = [l.strip().rstrip(',') for l in secs['implements'] if l.strip()]
impltext = (' implements ' + ', '.join(impl)) if impl else ''
bimpl = [l.strip() for l in secs['builder'] if l.strip()]
bimpltext = (' implements ' + ', '.join(bimpl)) if bimpl else ''


def body(lines):
    # drop leading/trailing blank lines and repeated blank lines
    lines = [l for i, l in enumerate(lines) if l.strip() or (i and lines[i - 1].strip())]
    while lines and not lines[0].strip():
        lines = lines[1:]
    while lines and not lines[-1].strip():
        lines = lines[:-1]
    return '\n'.join(lines)


tpl = open(os.path.join(HERE, 'template.java')).read()
res = (tpl.replace('@IMPORTS@', imptext).replace('@IMPLEMENTS@', impltext)
       .replace('@BUILDER_IMPLEMENTS@', bimpltext)
       .replace('@OVERRIDE@', '        @Override\n' if bimpl else '')
       .replace('@FIELDS@', body(secs['fields'])).replace('@INIT@', body(secs['init']))
       .replace('@BINDS@', body(secs['binds'])).replace('@METHODS@', body(secs['methods'])))
if out:
    open(out, 'w').write(res)
else:
    sys.stdout.write(res)
