// Stand-in for the app's servers on this machine (see the README, "Backend"): the REST hosts that the
// app's code names, answered from the Parse data, served over HTTPS on 127.0.0.1:443 (the test JVM
// reaches them through target/backend/hosts and trusts target/backend/truststore.p12):
//   api.talkroom.example   api/user/report/, api/chatrooms/celebrity/ (a container's celebrity room), puns/?check= and puns/?assign=
//   talkroom.example       u/<profile name>&json=true&rel=<viewer objectId>
//   parse.service.example  api/chatrooms/ (the topic rooms)
//   imgur-apiv3.p.rapidapi.com  3/image (the image upload)
//   backend.example        files/<name> (uploaded images), img/<rrggbb>.png (placeholder images)
'use strict';
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const zlib = require('zlib');
const express = require('express');
const Busboy = require('busboy');

const master = { useMasterKey: true };

function host(app, name, router) {
  app.use((req, res, next) => (req.hostname === name ? router(req, res, next) : next()));
}

/** An async handler whose failure reaches the error handler (express 4 does not wait for promises). */
const wrap = (handler) => (req, res, next) => Promise.resolve(handler(req, res, next)).catch(next);

function userQuery() {
  return new Parse.Query(Parse.User);
}

function roomJson(topic) {
  const keys = ['room_id', 'room_order', 'name', 'title', 'type', 'icon_url', 'profile_image_url', 'linked_user_id',
    'turned_on', 'is_room_container', 'is_enabled', 'is_dynamic', 'linked_user_object_id'];
  const room = Object.fromEntries(keys.map((key) => [key, topic.get(key)]));
  return { ...room, room_name: topic.id, room_object_id: topic.id };
}

/** The relations of one user to another, as the profile link's answer lists them. */
async function relations(localUser, remoteUser) {
  const rows = await new Parse.Query('Relationships').equalTo('localUser', localUser).equalTo('remoteUser', remoteUser)
    .notEqualTo('state', false).include('relationship').find(master);
  return rows.filter((row) => row.get('relationship')).map((row) => ({
    relationshipObjectId: row.id,
    name: row.get('relationship').get('name'),
    relationshipTypeObjectId: row.get('relationship').id,
  }));
}

/** A solid square PNG of one colour. */
function solidPng(rgb) {
  const size = 64;
  const chunk = (type, data) => {
    const out = Buffer.alloc(12 + data.length);
    out.writeUInt32BE(data.length, 0);
    out.write(type, 4, 'ascii');
    data.copy(out, 8);
    out.writeUInt32BE(zlib.crc32(out.subarray(4, 8 + data.length)), 8 + data.length);
    return out;
  };
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0);
  header.writeUInt32BE(size, 4);
  header.set([8, 2, 0, 0, 0], 8);
  const row = Buffer.concat([Buffer.from([0]), Buffer.alloc(size * 3, Buffer.from(rgb, 'hex'))]);
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), chunk('IHDR', header),
    chunk('IDAT', zlib.deflateSync(Buffer.alloc(row.length * size, row))), chunk('IEND', Buffer.alloc(0))]);
}

module.exports = function mount(app, state) {
  const files = path.join(state, 'files');

  const talkroomApi = express.Router();
  talkroomApi.get('/api/user/report/', wrap(async (req, res) => {
    const { token_id: reporter, user_id: userId, reason } = req.query;
    await new Parse.Object('UserReport').save({ reporter, user_id: Number(userId), reason }, master);
    res.json({ ok: true });
  }));
  talkroomApi.get('/api/chatrooms/celebrity/', wrap(async (req, res) => {
    const container = await new Parse.Query('Topic').equalTo('room_id', Number(req.query.target)).first(master);
    const room = container && await new Parse.Query('Topic').equalTo('container', container.id).ascending('room_order').first(master);
    res.json({ room: room ? roomJson(room) : null, is_error: !room });
  }));
  talkroomApi.get('/puns/', wrap(async (req, res) => {
    const taken = async (name, objectId) => {
      const owner = await userQuery().matches('puns', `^${name.replace(/\./g, '\\.')}$`, 'i').first(master);
      return owner !== undefined && owner.id !== objectId;
    };
    if (req.query.check !== undefined) return res.json({ available: !(await taken(req.query.check)) });
    const { assign: name, objectId } = req.query;
    if (!/^[a-zA-Z0-9_.]{1,32}$/.test(name || '')) return res.json({ ok: false, message: 'Invalid name', confirmation: 0 });
    if (await taken(name, objectId)) return res.json({ ok: false, message: 'This name is taken', confirmation: 0 });
    const user = await userQuery().get(objectId, master);
    await user.save({ puns: name }, master);
    res.json({ ok: true, message: 'Name assigned', confirmation: 1 });
  }));
  host(app, 'api.talkroom.example', talkroomApi);

  const profiles = express.Router();
  profiles.get(/^\/u\/([^&/]+)&json=true&rel=([^&/]*)$/, wrap(async (req, res) => {
    const [slug, viewerId] = [decodeURIComponent(req.params[0]), decodeURIComponent(req.params[1])];
    const user = await userQuery().equalTo('puns', slug).first(master);
    if (!user) return res.status(404).json({ found: false, lookup: slug });
    const seen = await userQuery().get(viewerId, master).catch(() => undefined);
    res.json({
      found: true,
      lookup: slug,
      puns_lookup: true,
      objectId: user.id,
      userId: user.get('user_id'),
      ...Object.fromEntries(['nickname', 'image_url', 'faces', 'rating', 'age', 'gender', 'country', 'language', 'os']
        .map((key) => [key, user.get(key)])),
      badges: [],
      relationship_with_profile: seen ? await relations(seen, user) : [],
      relationship_with_viewer: seen ? await relations(user, seen) : [],
    });
  }));
  host(app, 'talkroom.example', profiles);

  const rooms = express.Router();
  rooms.get('/api/chatrooms/', wrap(async (req, res) => {
    const topics = await new Parse.Query('Topic').exists('room_id').doesNotExist('container')
      .ascending('room_order').find(master);
    res.json({ category: topics.map(roomJson), category_count: topics.length, is_error: false });
  }));
  host(app, 'parse.service.example', rooms);

  const upload = express.Router();
  upload.post('/3/image', wrap(async (req, res) => {
    const clientId = (await Parse.Config.get(master)).get('IMGUR_AUTH_CLIENT_ID');
    if (!(req.headers.authorization || '').includes(clientId)) {
      return res.status(403).json({ data: { error: 'Authentication required' }, status: 403, success: false });
    }
    const busboy = Busboy({ headers: req.headers });
    let saved;
    busboy.on('file', (field, stream, info) => {
      if (field !== 'image') return stream.resume();
      const id = crypto.randomBytes(8).toString('hex');
      const name = id + (path.extname(info.filename || '') || '.jpg');
      saved = new Promise((resolve, reject) => stream.pipe(fs.createWriteStream(path.join(files, name)))
        .on('finish', () => resolve({ id, link: `https://backend.example/files/${name}` })).on('error', reject));
    });
    busboy.on('close', async () => {
      if (!saved) return res.status(400).json({ data: { error: 'No image' }, status: 400, success: false });
      res.json({ data: await saved, status: 200, success: true });
    });
    req.pipe(busboy);
  }));
  host(app, 'imgur-apiv3.p.rapidapi.com', upload);

  const media = express.Router();
  media.use('/files', express.static(files));
  media.get(/^\/img\/([0-9a-f]{6})\.png$/, (req, res) => res.type('png').send(solidPng(req.params[0])));
  host(app, 'backend.example', media);

  app.use((err, req, res, next) => {
    console.error(req.method, req.hostname, req.url, err);
    res.status(err.code === Parse.Error.OBJECT_NOT_FOUND ? 404 : 500).json({ error: String(err.message || err) });
  });
};
