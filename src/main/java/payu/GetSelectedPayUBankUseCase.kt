package payu

/** The PayU bank chosen for the payment (the checkout overview is given it; it calls nothing yet). */
class GetSelectedPayUBankUseCase
