"""Groups the compilers' errors in Maven logs by source file.
Usage: python3 build/errors.py LOG... [-- PREFIX...]   prints errors by file (only under PREFIX)
       python3 build/errors.py --files LOG...          prints the files that have errors"""
import re, sys
from collections import defaultdict

PAT = [re.compile(r'\[ERROR\] file://(?:\S*?)/(?:src/main/java|target/src-in|stubs/java)/(\S+?):(\d+):\d+ (.*)'),
       re.compile(r'\[ERROR\] (?:\S*?)/(?:src/main/java|target/src-in|stubs/java)/(\S+?\.java):\[(\d+),\d+\] (.*)')]

def errors(logs):
    found = defaultdict(list)
    for log in logs:
        lines = open(log, errors='replace').read().replace('\x1b', '').split('\n')
        lines = [re.sub(r'\[[0-9;]*m', '', l) for l in lines]
        for i, line in enumerate(lines):
            for p in PAT:
                m = p.search(line)
                if m:
                    msg = m.group(3)
                    for nxt in lines[i + 1:i + 3]:
                        if nxt.strip().startswith(('symbol:', 'location:')):
                            msg += ' | ' + nxt.strip()
                    found[m.group(1)].append((int(m.group(2)), msg))
    return found

if __name__ == '__main__':
    args = sys.argv[1:]
    if args and args[0] == '--files':
        print('\n'.join(sorted(errors(args[1:]))))
        sys.exit(0)
    prefixes = args[args.index('--') + 1:] if '--' in args else []
    logs = args[:args.index('--')] if '--' in args else args
    found = errors(logs)
    total = 0
    for f in sorted(found):
        if prefixes and not f.startswith(tuple(prefixes)):
            continue
        print(f)
        for line, msg in sorted(set(found[f])):
            print(f'  {line}: {msg}')
            total += 1
    print(f'{total} errors')
