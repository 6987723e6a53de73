package returnsuccess

import app.returns3.ReturnsSuccessItem2

/** A row of the return success's instructions (declared nowhere; written from the view model's list): a numbered step or a link. */
typealias ReturnsSuccessInstruction = ReturnsSuccessItem2
