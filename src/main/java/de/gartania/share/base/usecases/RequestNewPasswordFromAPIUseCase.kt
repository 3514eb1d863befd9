package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.RequestNewPasswordResponse
import de.gartania.share.base.data.repository.RequestNewPasswordRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class RequestNewPasswordFromAPIUseCase : KoinComponent {

    val requestNewPasswordRepository: RequestNewPasswordRepository by inject()

    suspend operator fun invoke(email: String): Either<RequestNewPasswordResponse> = try {
        Either.Success(requestNewPasswordRepository.requestNewPassword(email))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
