package de.gartania.share.base.usecases.users

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.UserRepository
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.IAPIDataLoader
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Use case to get user details from API
 */
class GetUserFromApiUseCase : IAPIDataLoader<UserEntity?>, KoinComponent {

    /**
     * Reference for the user repository
     */
    val userRepository : UserRepository by inject()

    /**
     * Stays -1 until setParam is called; invoke sends the held value to getUser unchecked.
     */
    private var userId = -1

    /**
     * Invoke to call to api to fetch the user
     */
    override suspend fun invoke(): Either<UserEntity?> = try {

        // Trigger api call and receive result
        val result = userRepository.getUser(userId)

        // Return user as result
        Either.Success(result)

    } catch (e : Exception) {
        // Only thrown exceptions reach here. A null user is returned above as
        // Either.Success(null), not as an error.
        Either.Error(e)
    }

    /**
     * Wraps setting the userId param, needed for native bridging
     */
    fun setParam(userId: Int) { this.userId = userId }
}
