#!/usr/bin/env bash
# Stand-in for the app's servers on this machine (see the README, "Backend"): starts and stops the
# backend of stubs/backend (its own PostgreSQL 15 cluster, then server.js), and runs the tests with it.
#   backend.sh start          start it (once; a second start finds it running)
#   backend.sh stop           stop it
#   backend.sh test [args]    start it, run `mvn -B test [args]`, stop it whatever the result
# Its state lies in target/backend/: uploaded files, the mail file (mail.txt), the certificate of the
# app's host names with the trust store that the test JVM gets, the hosts file; the database lies in
# a folder of the temp dir that the postgres user can reach, one per checkout.
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
STATE="$ROOT/target/backend"
PGDATA="${TMPDIR:-/tmp}/parlor-pg-$(printf %s "$ROOT" | md5sum | cut -c1-8)"
PG_PORT=${BACKEND_PG_PORT:-55432}
PG_BIN=${PG_BIN:-/usr/lib/postgresql/15/bin}
NAMES="api.talkroom.example talkroom.example parse.service.example imgur-apiv3.p.rapidapi.com ws.pusherapp.com backend.example signaling.example chat-db.example"
if [ "$(id -u)" = 0 ]; then AS_PG="runuser -u postgres --"; else AS_PG=""; fi

running() { [ -f "$STATE/server.pid" ] && kill -0 "$(cat "$STATE/server.pid")" 2>/dev/null; }

start() {
  if running; then echo "backend: running"; return 0; fi
  mkdir -p "$STATE/files"
  if [ ! -d "$HERE/node_modules" ] || [ "$HERE/package-lock.json" -nt "$HERE/node_modules" ]; then
    (cd "$HERE" && npm ci --no-audit --no-fund --loglevel=error) && touch "$HERE/node_modules"
  fi
  if [ ! -f "$STATE/truststore.p12" ]; then
    san=$(printf 'DNS:%s,' $NAMES)
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=parlor-backend \
      -addext "subjectAltName=${san%,}" -keyout "$STATE/key.pem" -out "$STATE/cert.pem" 2>/dev/null
    keytool -importcert -noprompt -alias backend -file "$STATE/cert.pem" -keystore "$STATE/truststore.p12" \
      -storetype PKCS12 -storepass parlor-local >/dev/null 2>&1
  fi
  printf '127.0.0.1 localhost %s\n' "$NAMES" > "$STATE/hosts"
  if [ ! -f "$PGDATA/PG_VERSION" ]; then
    mkdir -p "$PGDATA" && { [ -z "$AS_PG" ] || chown postgres "$PGDATA"; }
    $AS_PG "$PG_BIN/initdb" -D "$PGDATA" -U postgres --auth=trust >/dev/null
  fi
  [ -z "$AS_PG" ] || chown postgres "$PGDATA"
  $AS_PG "$PG_BIN/pg_ctl" -D "$PGDATA" -l "$PGDATA/postgres.log" -w \
    -o "-p $PG_PORT -k '' -c listen_addresses=127.0.0.1" start >/dev/null
  "$PG_BIN/psql" -h 127.0.0.1 -p "$PG_PORT" -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname='parlor'" | grep -q 1 \
    || "$PG_BIN/createdb" -h 127.0.0.1 -p "$PG_PORT" -U postgres parlor
  BACKEND_STATE="$STATE" PARSE_SERVER_LOGS_FOLDER="$STATE/logs" DATABASE_URI="postgres://postgres@127.0.0.1:$PG_PORT/parlor" \
    nohup node "$HERE/server.js" > "$STATE/server.log" 2>&1 &
  echo $! > "$STATE/server.pid"
  for _ in $(seq 1 120); do
    if grep -q "backend: ready" "$STATE/server.log" 2>/dev/null; then echo "backend: ready"; return 0; fi
    running || break
    sleep 1
  done
  tail -n 30 "$STATE/server.log" >&2
  stop
  return 1
}

stop() {
  if running; then kill "$(cat "$STATE/server.pid")"; fi
  rm -f "$STATE/server.pid"
  if [ -f "$PGDATA/postmaster.pid" ]; then $AS_PG "$PG_BIN/pg_ctl" -D "$PGDATA" -m fast -w stop >/dev/null || true; fi
  echo "backend: stopped"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  test)
    shift
    start
    trap stop EXIT
    (cd "$ROOT" && mvn -B test "$@") ;;
  *) echo "usage: $0 start|stop|test [maven args]" >&2; exit 2 ;;
esac
