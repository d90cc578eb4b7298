// Stand-in for the app's servers on this machine (see the README, "Backend"). Started by backend.sh:
// Parse Server with the app's cloud code (cloud/main.js) on the PostgreSQL of DATABASE_URI, at the
// address, app id and client key of res/values/settings.xml; the seed data (seed.js); over HTTPS
// on 127.0.0.1:443, the hosts that the app's code names (rest.js), the Pusher server with the
// topic-call matcher (pusher.js) and the Realtime Database that every app shares (rtdb.js), with the
// certificate that backend.sh made for them; and on 127.0.0.1:5001, the Firebase functions and push
// connections (firebase.js) and the chat server of the messenger module (messenger.js) at the
// settings' addresses.
'use strict';
const fs = require('fs');
const path = require('path');
const https = require('https');
const express = require('express');
const { ParseServer } = require('parse-server');

const STATE = process.env.BACKEND_STATE;
const SERVER_URL = 'http://127.0.0.1:1337/parse';

/** Parse Server's mail adapter: each mail is appended to target/backend/mail.txt (a mail server is a host). */
const mailFile = {
  sendMail({ to, subject, text }) {
    fs.appendFileSync(path.join(STATE, 'mail.txt'), `To: ${to}\nSubject: ${subject}\n\n${text}\n\n`);
    return Promise.resolve();
  },
};

function listen(server, port) {
  return new Promise((resolve, reject) => server.listen(port, '127.0.0.1', resolve).on('error', reject));
}

async function main() {
  const options = {
    appId: 'parlor-local',
    clientKey: 'parlor-local-client-key',
    masterKey: 'parlor-local-master-key',
    serverURL: SERVER_URL,
    publicServerURL: SERVER_URL,
    appName: 'Parlor',
    databaseURI: process.env.DATABASE_URI,
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    allowClientClassCreation: true,
    allowCustomObjectId: true,
    // other users' profiles are read by everyone signed in
    enforcePrivateUsers: false,
    auth: { firebase: { module: require('./firebase-auth') } },
    emailAdapter: mailFile,
    logLevel: 'warn',
  };
  const parse = new ParseServer(options);
  // the reset-password screen looks a user up by e-mail before anyone is signed in: e-mail may be
  // queried (Parse Server adds it to every protected-field list that it is given)
  options.protectedFields._User['*'] = [];
  await parse.start();
  const api = express();
  api.use('/parse', parse.app);
  await listen(require('http').createServer(api), 1337);
  await require('./seed')();

  const app = express();
  require('./rest')(app, STATE);
  const server = https.createServer({
    key: fs.readFileSync(path.join(STATE, 'key.pem')),
    cert: fs.readFileSync(path.join(STATE, 'cert.pem')),
  }, app);
  // WebSocket endpoints: each part registers a handler for the host names it serves
  const sockets = new Map();
  require('./pusher')(app, sockets);
  server.on('upgrade', (req, socket, head) => {
    const handler = sockets.get(String(req.headers.host).split(':')[0]);
    if (handler) handler(req, socket, head);
    else socket.destroy();
  });
  require('./rtdb').attach(sockets);
  await listen(server, 443);

  const local = express();
  const upgrades = new Map(); // WebSocket path -> its handler
  require('./firebase').serve(local, upgrades);
  require('./messenger')(upgrades);
  const localServer = require('http').createServer(local);
  localServer.on('upgrade', (req, socket, head) => {
    const handler = upgrades.get(new URL(req.url, 'http://localhost').pathname);
    if (handler) handler(req, socket, head);
    else socket.destroy();
  });
  await listen(localServer, 5001);
  console.log('backend: ready');
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
