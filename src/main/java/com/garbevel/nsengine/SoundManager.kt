package com.garbevel.nsengine

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import java.io.IOException
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate

/**
 * Plays looping background music from the app assets.
 */
class SoundManager : ActivitySlave() {
    var gPlayer = Player(activity)
    val player: Player
        get() = gPlayer

    class Player(context: Context) {
        private var _assetManager = context.assets
        internal var _player : MediaPlayer? = null
        private var _descriptor : AssetFileDescriptor? = null
        private var path : String? = null
        private var wasPlaying = false
        private var muted = false
        private val fadeOutDuration = 300L
        private val fadeInDuration = 750L
        private val fadePeriod = 25L
        private var inError = false
        internal var fadeTimer : Timer? = null
        /**
         * Seek target used on resume. It keeps 1 when the position could not be read.
         */
        internal  var lastPosition = 1

        // sets MediaPlayer volume manually
        var volume : Float = 1.0f
        set(value) { callCheckLog("setVolume") { field = value.coerceIn(0.0f, 1.0f)
            if(inError) return@callCheckLog
            if(fadeTimer == null) // don't mess up with volume fading
                try { _player?.run { setVolume(volume, volume) } } catch (e: Throwable) {}
        } }

        private fun initializeMediaPlayer() { callCheckLog("initializeMediaPlayer") {
            _player = MediaPlayer()
            _player!!.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build())
            // If the media server died, the player is rebuilt, the current path reloaded and
            // playback restarted. Returning true stops the completion listener from firing.
            _player!!.setOnErrorListener { mediaPlayer, what, extra ->
                if(what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    try {
                        mediaPlayer.release()
                    } catch (e : Throwable) {
                        Loader.get().Log(Log.ERROR, "SoundManager: got $e when calling MediaPlayer.release() upon MEDIA_ERROR_SERVER_DIED")
                    }
                    initializeMediaPlayer() // reinitialize MediaPlayer
                    if(load(path)) play()
                    return@setOnErrorListener true // error handled
                } else { // do not try recover, just report error
                    Loader.get().Log(Log.ERROR, "SoundManager: MediaPlayer got error $what $extra $path")
                    if(fadeTimer != null) abortFade()
                    return@setOnErrorListener false
                }
            }

            _player!!.setVolume(volume, volume)
        } }

        /**
         * sets path as current source and prepares MediaPlayer for it
         * @returns true if loaded succesfully, false when loading failed
         */
        fun load(path : String?) : Boolean {
            this.path = path
            //Step 1. Safely drop MediaPlayer (if it exists) and subroutine creating it won't mess it up
            try {
                // reset() returns the player to idle so setDataSource can be called again.
                _player?.reset() // drop mediaPlayer gracefully if it exists
            } catch (e : IllegalStateException) {
                _player = null // MediaPlayer is in illegal state, break and recreate
            }

            //Step 2. open asset, check for its existence
            var descriptor : AssetFileDescriptor? = null
            try {
                // A null path throws NullPointerException, which is not caught here. openFd fails
                // on compressed assets.
                descriptor =_assetManager.openFd(path!!)
            } catch(e : IOException) {
                Loader.get().Log(Log.ERROR, "SoundManager ${e} -> failed to open asset ${path}. Check path and compression settings (it should not be zip-compressed in apk)")
                return false
            }

            //Step 3. (re)create MediaPlayer and bind the asset to it
            try {
                if(_player == null) initializeMediaPlayer()
                _player ?: return false
                // The old descriptor is closed only after the new one has opened.
                _descriptor?.apply { close();_descriptor=null } // release the previously held descriptor
                _player!!.setDataSource(descriptor!!.fileDescriptor, descriptor!!.startOffset, descriptor!!.length)
                //TODO: add onPrepared handler i.e. to resume playback when focus is gained
                _player!!.prepare()
                _descriptor = descriptor // keep the descriptor open while it is the data source
                inError = false
                return true
            } catch(e : Throwable) {
                Loader.get().Log(Log.ERROR, "$e -> during call to Player.load")
                descriptor?.close() // close opened handle on error
                return false
            }
        }

        fun play() { callCheckLog("Player.play") { _player?.run {
            // Looping is enabled only on a start from a stopped or paused state.
            if(!isPlaying) { start(); isLooping = true }
        }}}

        fun pause() { callCheckLog("Player.pause") { _player?.run {
            if(isPlaying) pause()
        }}}

        fun resume() { callCheckLog("Player.resume") { _player?.run {
            if(!isPlaying) start()
        }}}

        fun stop() { callCheckLog("Player.stop") {
            _player?.run { stop() }
        }}

        fun mute() { muted = true; _player?.run { setVolume(0f, 0f) } }
        fun unMute() { muted = false; _player?.run { setVolume(volume, volume) } }

        /**
         * Acts only if tryStop saw the player playing. It rebuilds the player, reloads the path,
         * and restores the volume and saved position.
         */
        fun tryResume() { if(wasPlaying) callCheckLog("Player.resumeAndFadeIn") {
            if(_player == null) initializeMediaPlayer()
            path ?: return@callCheckLog
            _player ?: return@callCheckLog
                if(load(path)) try { _player?.run { if(muted) setVolume(0f, 0f) else setVolume(volume, volume); seekTo(lastPosition); start(); isLooping = true } } catch (e: IllegalStateException) {
                    Loader.get().Log(Log.ERROR, "SoundManager: MediaPlayer is in illegal state after resume fade")
                }
        }}
        @Synchronized
        fun tryStop() { callCheckLog("Player.tryStop") {
            var isValid = false // player state could be queried, so it is safe to release
            // isValid is true only if isPlaying answered without throwing. Release happens only
            // then, but the reference is always dropped.
            wasPlaying = try { (_player?.isPlaying ?: false).also { isValid = true } } catch(e :IllegalStateException) { false }
            if (wasPlaying) { lastPosition= _player?.currentPosition?:1
                // The position is read before stop(). It falls back to 1 if the player is null.
                _player?.stop()
                _player?.apply{ release()}
                _player = null }
            else if(_player != null) { if(isValid) _player!!.release() ; _player=null; }
        }}
        fun fadeOutAndStop() { var isValid = false // player state could be queried, so it is safe to release
            wasPlaying = try { (_player?.isPlaying ?: false).also { isValid = true } } catch(e :IllegalStateException) { false }
        // Does not save the position. The player is stopped, not released, when the fade ends.
        if(wasPlaying) { callCheckLog("Player.fadeOutAndStop") { fade(volume, 0.0f, fadeOutDuration, fadePeriod, fadeOutDone@{
            _player?.stop()
        }) } } else { if(isValid) _player?.release() ; _player=null; }
        }

        fun resumeAndFadeIn() { if(wasPlaying) callCheckLog("Player.resumeAndFadeIn") {
            if(_player == null) initializeMediaPlayer()
            path ?: return@callCheckLog
            _player ?: return@callCheckLog
            if(load(path)) {
                fade(0.0f, volume, fadeInDuration, fadePeriod)
                try { _player?.run { seekTo(lastPosition); start(); isLooping = true } } catch (e: IllegalStateException) {
                    Loader.get().Log(Log.ERROR, "SoundManager: MediaPlayer is in illegal state after resume fade")
                }
            }
        }}
        /**
         * While muted no fade starts and the callback runs at once. A new fade cancels any running
         * one.
         */
        @Synchronized
        fun fade(from : Float, to : Float, duration : Long, period : Long, function : (() -> Unit)? = null) { if(muted) { function?.invoke(); return }; if(fadeTimer != null) abortFade()
            var volume = from; callCheckLog("fate.setVolune") { _player?.run { setVolume(volume, volume) } }
            // Integer step count: 300/25 gives 12 steps, so fading 1.0→0 changes volume by about
            // 0.083 per tick. If duration < period the divisor is 0, delta becomes infinite, and
            // the first tick reaches the target.
            var delta = (to - from) / (duration / period) // volume change per timer pass
            // The Timer thread ticks immediately (delay 0), so the first tick already applies one
            // delta.
            fadeTimer = Timer().apply { scheduleAtFixedRate(0, period) { callCheckLog("fade") { synchronized(this@Player) {
                if (fadeTimer !== this@apply) return@callCheckLog
                volume += delta
                val done = if (delta >= 0) volume >= to else volume <= to
                if (done) volume = to
                _player?.setVolume(volume, volume)
                // The timer is cancelled from inside its own task. The callback runs on the timer
                // thread.
                if (done) { abortFade(); function?.invoke() } // target volume reached
            } } } }
        }

        @Synchronized
        private fun abortFade() { fadeTimer?.apply { cancel() }; fadeTimer = null }
        /**
         * Any Throwable is logged and turned into null, so callers never see exceptions from the
         * block.
         */
        internal fun<T> callCheckLog(methodName : String, block : () -> T) : T? {
            return try {
                block()
            } catch(e : Throwable) {
                Loader.get().Log(Log.ERROR, "SoundManager $e -> during call to $methodName")
                null
            }
        }
    }

    override fun onResume() { player.tryResume() }
    /**
     * The player is stopped and released on pause, then rebuilt by tryResume.
     */
    override fun onPause() { player.tryStop() }
}
