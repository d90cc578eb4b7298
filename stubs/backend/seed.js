// Stand-in for the app's servers on this machine (see the README, "Backend"): the seed data, loaded at
// start where absent: every object whose objectId the app's code names, the topic rooms (one a
// container of celebrity rooms), a celebrity, the ICE servers and the ParseConfig keys that the app
// reads. Images are plain placeholders that the backend draws itself (rest.js, /img/<colour>.png).
'use strict';

const SERVER_URL = 'http://127.0.0.1:1337/parse';
const HEADERS = {
  'X-Parse-Application-Id': 'parlor-local',
  'X-Parse-Master-Key': 'parlor-local-master-key',
  'Content-Type': 'application/json',
};
const IMG = 'https://backend.example/img/';
const ptr = (className, objectId) => ({ __type: 'Pointer', className, objectId });

// the celebrity's sign-in, for trying the celebrity's side by hand
const CELEBRITY = { objectId: 'CeLeb00001', username: 'celebrity@parlor.example', password: 'celebrity-local' };

const ROOM = { type: 'topic', turned_on: true, is_room_container: false, is_enabled: true, is_dynamic: false };

const OBJECTS = {
  CallType: [
    { objectId: 'kGVtM8VuCV', name: 'celebrity' },
    { objectId: 'JBOQ6ZEZb9', name: 'topic' },
    { objectId: 'o611nMAMDc', name: 'direct' },
  ],
  RelationshipType: [
    { objectId: 'A5SxhRMLXx', name: 'VIPFan' },
    { objectId: 'RoTqKAmDUr', name: 'Fan' },
    { objectId: 'GlfR3vhyIz', name: 'Friend' },
    { objectId: 'SG9FjyrPTN', name: 'Favorite' },
    { objectId: 'F3o5I54DUJ', name: 'Blocked' },
  ],
  Currency: [
    { objectId: 'VUM6ekY33U', name: 'VIP credits' },
    { objectId: 'vZa84CZeXV', name: 'points' },
  ],
  PurchaseType: [
    { objectId: 'dzA6oLk5li', name: 'kisses' },
    { objectId: 'sVNNgNWHwg', name: 'hearts' },
    { objectId: 'dGMTjsyJps', name: 'stars' },
    { objectId: 'm6FDN847Um', name: 'adsFree' },
    { objectId: 'uHrqTypgKN', name: 'VIP pass' },
  ],
  Purchases: [
    { objectId: 'GiftKiss01', price: 10, imageUrl: `${IMG}e91e63.png`, type: ptr('PurchaseType', 'dzA6oLk5li'), currency: ptr('Currency', 'vZa84CZeXV') },
    { objectId: 'GiftHeart1', price: 20, imageUrl: `${IMG}f44336.png`, type: ptr('PurchaseType', 'sVNNgNWHwg'), currency: ptr('Currency', 'vZa84CZeXV') },
    { objectId: 'GiftStar01', price: 50, imageUrl: `${IMG}ffc107.png`, type: ptr('PurchaseType', 'dGMTjsyJps'), currency: ptr('Currency', 'vZa84CZeXV') },
    { objectId: 'VipPass001', price: 30, imageUrl: `${IMG}9c27b0.png`, type: ptr('PurchaseType', 'uHrqTypgKN'), currency: ptr('Currency', 'VUM6ekY33U') },
  ],
  // topic rooms: objectId = room_name, which the app sends to the matcher and points its call records at
  Topic: [
    { objectId: '1DZ0SBEqe2', name: 'Direct call' },
    { objectId: 'general', name: 'General', title: 'Talk about anything', room_id: 1, room_order: 1, icon_url: `${IMG}3f51b5.png`, ...ROOM },
    { objectId: 'music', name: 'Music', title: 'Songs and bands', room_id: 2, room_order: 2, icon_url: `${IMG}009688.png`, ...ROOM },
    { objectId: 'sports', name: 'Sports', title: 'Games and teams', room_id: 3, room_order: 3, icon_url: `${IMG}ff5722.png`, ...ROOM },
    { objectId: 'celebrities', name: 'Celebrities', title: 'Talk to the stars', room_id: 4, room_order: 4, icon_url: `${IMG}673ab7.png`, ...ROOM, type: 'container', is_room_container: true },
    { objectId: `CELEBRITY_${CELEBRITY.objectId}`, name: 'Stella Star', title: 'Stella Star', room_id: 5, room_order: 1, icon_url: `${IMG}e040fb.png`, profile_image_url: `${IMG}e040fb.png`, linked_user_id: 1, linked_user_object_id: CELEBRITY.objectId, container: 'celebrities', ...ROOM, type: 'celebrity' },
  ],
  IceServers: [
    { objectId: 'IceStun001', url: 'stun:stun.parlor.example:3478', username: '', credential: '' },
    // the app asks for the servers of country "AE" there, else for those without a country
    { objectId: 'IceStunAE1', url: 'stun:stun-ae.parlor.example:3478', username: '', credential: '', country: 'AE' },
  ],
};

const CONFIG = {
  ICE_SERVERS: [{ url: 'stun:stun.parlor.example:3478' }],
  MIN_SECOND_FOR_PARSE_CDR: 0,
  ALLOW_FIREBASE_MESSAGING: true,
  APP_SHOW_AD_WHEN_NO_PIC: true,
  INTERSTITIAL_FREQ_VALUE: 10,
  IS_ENABLED_TEST_MODE: false,
  PROFILE_DEEP_LINK: 'https://talkroom.example/u/',
  IMGUR_AUTH_CLIENT_ID: 'parlor-local-imgur',
  X_RAPID_API_Key: 'parlor-local-rapidapi',
  DEFAULT_PROFILE_PICTURE_URL: `${IMG}9e9e9e.png`,
  purchases: [
    { id: 'parlor_premium_monthly', type: 'subs' },
    { id: 'parlor_premium_yearly', type: 'subs' },
  ],
};

// the ad slots that fetchAds answers (slot -> ad unit id)
const ADS = Object.fromEntries([
  'appOpenFullscreen', 'interstitialHome', 'interstitialTopic', 'nativeKeyCallFooter', 'nativeKeyCallNoProfilePic',
  'nativeKeyCallWaitMiddle', 'nativeKeyFriendSearch', 'nativeKeyHistoryTopScroll', 'nativeKeyHomeFooter',
  'nativeKeyHomeTopicRow1', 'nativeKeyHomeTopicRow2', 'nativeKeyMessagesCompose', 'nativeKeyMessagesTopScroll',
  'nativeKeyOtherProfileFooter',
].map((slot) => [slot, `parlor-local/android/${slot}`]));

async function call(method, path, body) {
  const response = await fetch(SERVER_URL + path, { method, headers: HEADERS, body: body && JSON.stringify(body) });
  const json = await response.json();
  if (!response.ok) throw new Error(`${method} ${path}: ${JSON.stringify(json)}`);
  return json;
}

async function exists(className, objectId) {
  const where = encodeURIComponent(JSON.stringify({ objectId }));
  return (await call('GET', `/classes/${className}?where=${where}&limit=1`)).results.length > 0;
}

async function seed() {
  // the app asks for the relationships whose state is not false, a query that fails without the column
  // (and a class made for it needs the columns that the other queries name)
  const { fields } = await call('GET', '/schemas/Relationships').catch(() => ({ fields: {} }));
  if (!fields.state) {
    const user = { type: 'Pointer', targetClass: '_User' };
    await call(fields.objectId ? 'PUT' : 'POST', '/schemas/Relationships', { className: 'Relationships', fields: {
      state: { type: 'Boolean' },
      ...(fields.objectId ? {} : { localUser: user, remoteUser: user, relationship: { type: 'Pointer', targetClass: 'RelationshipType' } }),
    } });
  }
  if (!(await exists('_User', CELEBRITY.objectId))) {
    await call('POST', '/users', {
      ...CELEBRITY, email: CELEBRITY.username, nickname: 'Stella Star', celebrity: true, celebrity_vip: true,
      gender: 'female', age: 30, country: 'US', language: 'en', image_url: `${IMG}e040fb.png`,
      faces: { face1: { url: `${IMG}e040fb.png` } }, purchaseVipPass: ptr('Purchases', 'VipPass001'),
    });
  }
  for (const [className, objects] of Object.entries(OBJECTS)) {
    for (const object of objects) {
      if (!(await exists(className, object.objectId))) await call('POST', `/classes/${className}`, object);
    }
  }
  const { params } = await call('GET', '/config');
  const absent = Object.fromEntries(Object.entries(CONFIG).filter(([key]) => !(key in params)));
  if (Object.keys(absent).length) await call('PUT', '/config', { params: absent });
  // a PersonalContact's match is looked up by the users' phone (cloud/main.js), a query that fails without the column
  if (!(await call('GET', '/schemas/_User')).fields.phone) {
    await call('PUT', '/schemas/_User', { className: '_User', fields: { phone: { type: 'String' } } });
  }
}

module.exports = seed;
module.exports.ADS = ADS;
module.exports.CELEBRITY = CELEBRITY;
