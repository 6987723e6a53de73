package integration

/** The partner integrations' service (the checkout overview is given it; it calls nothing yet). */
class IntegrationService
