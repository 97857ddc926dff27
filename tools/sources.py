#!/usr/bin/env python3
"""Copies the source folders into one build folder, leaving out the files the pom's list names.

usage: sources.py DEST SRC_DIR [SRC_DIR ...] -- PATTERN [PATTERN ...]
A pattern is a path under a source folder; '*' matches across folders (dir/* leaves out a whole folder).
"""
import fnmatch, os, shutil, sys

args = sys.argv[1:]
split = args.index("--") if "--" in args else len(args)
dest, srcs = args[0], args[1:split]
patterns = [p for a in args[split + 1:] for p in a.split() if p]
shutil.rmtree(dest, ignore_errors=True)
for src in srcs:
    for root, _, names in os.walk(src):
        for name in names:
            if not name.endswith((".java", ".kt")):
                continue
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src).replace(os.sep, "/")
            if any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)
