package U4

// The part of kotlinx-coroutines' MutexImpl that androidx.room.h_2's last kind uses: unlock(owner).
interface d_2 {
    fun f(owner: Any?)
}
