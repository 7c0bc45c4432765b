#!/usr/bin/env python3
"""Makes each seed database asset <out>/<name>.db from <seed>/<name>.sql (schema, rows and PRAGMA user_version)."""
import os, sqlite3, sys

seed_dir, out_dir = sys.argv[1], sys.argv[2]
os.makedirs(out_dir, exist_ok=True)
for name in sorted(os.listdir(seed_dir)):
    if not name.endswith('.sql'):
        continue
    target = os.path.join(out_dir, name[:-4] + '.db')
    if os.path.exists(target):
        os.remove(target)
    with open(os.path.join(seed_dir, name), encoding='utf-8') as f, sqlite3.connect(target) as db:
        db.executescript(f.read())
