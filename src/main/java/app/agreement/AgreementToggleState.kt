package app.agreement

/**
 * An event of another version's agreements screen: a switch, all switches, a description's link (declared nowhere in
 * the first commit, written from `AgreementToggled`, `AllAgreementsToggled` and `DescriptionClicked`; the built
 * agreement settings send `AgreementSettingsEvent`).
 */
interface AgreementToggleState
