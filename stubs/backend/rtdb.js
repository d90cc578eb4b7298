// Stand-in for the Firebase Realtime Database's servers (see the README, "Backend"): one tree in
// memory that every app shares. Each app's database stand-in (stubs/com/google/firebase/database,
// Sync) keeps a WebSocket to wss://chat-db.example/: it gets the whole tree when it connects, sends
// each write it makes ({path, op: "set"|"priority", value, priority, keep, expect}), and gets
// every write that is applied here as the node that it left at its path (its own with `ack`, in
// the order sent).
// A transaction's write carries the node that its app saw (`expect`): it is applied only if the
// tree still holds that node, else the app gets the node back (`reject`). ServerValue.TIMESTAMP
// ({".sv": "timestamp"}) becomes this server's time. Nodes are in Firebase's export form: a plain
// value or an object of children, with ".value" and ".priority" where a node has a priority.
// write(path, value) lets the other parts of the backend write (null removes).
'use strict';
const { WebSocketServer } = require('ws');

const HOST = 'chat-db.example';
const server = new WebSocketServer({ noServer: true });
let root = {};

const isNode = (n) => n !== null && typeof n === 'object';
const split = (path) => String(path).split('/').filter(Boolean);

function empty(n) {
  return n === null || n === undefined
    || (isNode(n) && !('.value' in n) && Object.keys(n).every((k) => k === '.priority'));
}

function same(a, b) {
  if (isNode(a) && isNode(b)) {
    const keys = Object.keys(a);
    return keys.length === Object.keys(b).length && keys.every((k) => k in b && same(a[k], b[k]));
  }
  return (a ?? null) === (b ?? null);
}

/** The value with the server's time for {".sv": "timestamp"}, without nulls and empty objects. */
function resolve(value, time) {
  if (!isNode(value)) return value ?? null;
  if (value['.sv'] === 'timestamp') return time;
  const out = {};
  for (const [k, v] of Object.entries(value)) {
    const child = resolve(v, time);
    if (!empty(child)) out[k] = child;
  }
  return empty(out) ? null : out;
}

function priorityOf(node) {
  return isNode(node) ? node['.priority'] ?? null : null;
}

function withPriority(node, priority) {
  if (empty(node)) return null;
  const value = isNode(node) && '.value' in node ? node['.value'] : node;
  if (isNode(value)) {
    const { '.priority': _, ...children } = value;
    return priority === null ? children : { ...children, '.priority': priority };
  }
  return priority === null ? value : { '.value': value, '.priority': priority };
}

function get(path) {
  let node = root;
  for (const k of path) {
    if (!isNode(node) || '.value' in node || k === '.priority' || !(k in node)) return null;
    node = node[k];
  }
  return empty(node) ? null : node;
}

/** Puts the node at the path (null removes it); a leaf on the way becomes a parent, parents left empty go. */
function put(path, node) {
  if (!path.length) {
    root = isNode(node) && !('.value' in node) ? node : {};
    return;
  }
  const chain = [root];
  for (const k of path.slice(0, -1)) {
    const parent = chain[chain.length - 1];
    if (!isNode(parent[k]) || '.value' in parent[k]) {
      const priority = priorityOf(parent[k]);
      parent[k] = priority === null ? {} : { '.priority': priority };
    }
    chain.push(parent[k]);
  }
  const last = path[path.length - 1];
  if (node === null) delete chain[chain.length - 1][last];
  else chain[chain.length - 1][last] = node;
  for (let i = chain.length - 1; i > 0 && empty(chain[i]); i--) delete chain[i - 1][path[i - 1]];
}

function send(socket, message) {
  if (socket.readyState === socket.OPEN) socket.send(JSON.stringify(message));
}

/** Applies one write (from an app's socket, or from the backend itself with no socket) and hands the node on to every app. */
function apply(write, from) {
  const path = split(write.path);
  const old = get(path);
  if ('expect' in write && !same(write.expect, old)) {
    send(from, { reject: true, path: write.path, value: old });
    return;
  }
  const time = Date.now();
  const node = write.op === 'priority'
    ? withPriority(old, resolve(write.priority, time))
    : withPriority(resolve(write.value, time),
      write.keep && old !== null ? priorityOf(old) : resolve(write.priority, time));
  put(path, node);
  const now = get(path);
  for (const socket of server.clients) {
    send(socket, socket === from ? { ack: true, path: write.path, value: now } : { path: write.path, value: now });
  }
}

exports.write = (path, value) => apply({ path, op: 'set', value }, null);

exports.attach = (sockets) => {
  sockets.set(HOST, (req, socket, head) => server.handleUpgrade(req, socket, head, (ws) => {
    send(ws, { sync: root });
    ws.on('message', (data) => {
      try {
        apply(JSON.parse(String(data)), ws);
      } catch (e) {
        console.error('rtdb:', e);
      }
    });
  }));
};
